package it.renvalor.qauthenticator;

/**
 * Ids of the data binding variables, as the *BindingImpl classes use them.
 */
public class BR {
    public static final int _all = 0;

    public static final int notificaitonListPresenter = 1;

    public static final int userListPresenter = 2;
}
