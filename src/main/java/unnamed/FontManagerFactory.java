package unnamed;

public final class FontManagerFactory implements dqo {
    private final dqm<FontManager> provider;

    @Override
    public final Object a() {
        // Every call builds a fresh FontManager and passes it to dqp.a with the members injector.
        return (FontManager) dqp.a(provider, new FontManager());
    }

    private FontManagerFactory(dqm<FontManager> membersInjector) {
        // Runs only when assertions are enabled.
        assert membersInjector != null;
        this.provider = membersInjector;
    }

    public static dqo<FontManager> create(dqm<FontManager> membersInjector) {
        return new FontManagerFactory(membersInjector);
    }
}
