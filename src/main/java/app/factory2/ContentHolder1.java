package app.factory2;

public abstract class ContentHolder1 {
    /**
     * Built once at class initialisation, so every use shares this one instance.
     */
    public static final C0.w_2 composable = new C0.w_2(1654982653, SkippableContent.Content1, false);
}
