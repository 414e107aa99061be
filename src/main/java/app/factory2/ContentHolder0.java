package app.factory2;

public abstract class ContentHolder0 {
    /**
     * Built once at class initialisation, so every use shares this one instance.
     */
    public static final C0.w_2 composable = new C0.w_2(2091981699, SkippableContent.Content0, false);
}
