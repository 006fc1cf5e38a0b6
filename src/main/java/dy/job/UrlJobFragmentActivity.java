package dy.job;

/** A banner's job page: opened with a title only (extra "title"), no link, so the page stays blank under it. */
public class UrlJobFragmentActivity extends UrlFragmentActivity {
}
