package unnamed;

/**
 * The RemoteInput result operations of one platform level; the same pair as RemoteInputHelper.
 */
public interface RemoteInputImpl extends RemoteInputHelper {
}
