package com.obvivia.coders.ber;

/**
 * Deferred component: kept as its encoding, like an open type, until it is asked for.
 */
public class BerDeferredComponent extends BerOpenType {

    static BerDeferredComponent c_primitive = new BerDeferredComponent();

    protected BerDeferredComponent() {
    }
}
