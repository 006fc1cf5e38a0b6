package unnamed;

/**
 * Marker type taken (and ignored) by the scheme factories' public constructors.
 */
public class TsSchemeAccess {
}
