package unnamed;

/** How a voice or video call ended (or NORMAL while it runs), as the call screens record it. */
public enum CallingState {
    NORMAL, CANCED, BEREFUESD, OFFLINE, BUSY, NORESPONSE, UNANSWERED, VERSION_NOT_SAME
}
