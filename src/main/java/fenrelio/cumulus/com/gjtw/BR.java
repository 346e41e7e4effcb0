/*
 * Integer ids naming binding variables: _all is 0 and modal is 1.
 */
package fenrelio.cumulus.com.gjtw;

public class BR {
    public static final int _all = 0;
    public static final int modal = 1;
}
