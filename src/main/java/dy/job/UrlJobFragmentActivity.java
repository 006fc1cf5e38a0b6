package dy.job;

/** A banner's job page: its link (extra "url_string") under its title (extra "title"). */
public class UrlJobFragmentActivity extends UrlFragmentActivity {
}
