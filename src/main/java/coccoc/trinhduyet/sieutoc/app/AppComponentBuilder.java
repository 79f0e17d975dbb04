/*
 * Collects the AppModule and builds an AppComponentImpl from it; setAppModule returns the builder
 * so the calls chain.
 */
package coccoc.trinhduyet.sieutoc.app;

public final class AppComponentBuilder {
    AppModule appModule;

    public final AppComponent build() {
        // build fails at once without a module, since every provider is created from it.
        if (appModule == null) {
            throw new IllegalStateException("appModule must be set");
        }
        return new AppComponentImpl(this);
    }

    public final AppComponentBuilder setAppModule(AppModule appModule) {
        this.appModule = appModule;
        return this;
    }

    /**
     * Called by AppComponentImpl.builder, which is where instances come from.
     */
    AppComponentBuilder() {
    }


}
