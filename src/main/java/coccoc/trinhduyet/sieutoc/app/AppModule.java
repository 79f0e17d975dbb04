/*
 * Supplies the component's base objects from the BrowserApp: the application context, a fresh
 * ContextStorage on each call, and one client instance created along with the module.
 */
package coccoc.trinhduyet.sieutoc.app;

import android.content.Context;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

/**
 * Manage dependencies of AppComponent
 */
public final class AppModule {

    private final BrowserApp app;
    private final com.d.a.b_2 client;

    public AppModule(BrowserApp app) {
        this.app = app;
        client = new com.d.a.b_2();
    }

    public final Context provideContext() {
        return app.getApplicationContext();
    }

    /**
     * Not cached here; reuse comes from the scoped provider that wraps this call.
     */
    public final ContextStorage provideTrackerManager() {
        return new ContextStorage(app.getApplicationContext());
    }


    public final com.d.a.b_2 provideClient(){
        return client;
    }
}
