/*
 * Nine status constants, spelled as they stand, with no fields or behaviour.
 */
package unnamed;

public enum ChatStatus {
    CANCED,
    NORMAL,
    REFUESD,
    BEREFUESD,
    UNANSWERED,
    OFFLINE,
    NORESPONSE,
    BUSY,
    VERSION_NOT_SAME
}
