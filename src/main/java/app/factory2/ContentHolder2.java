package app.factory2;

public abstract class ContentHolder2 {
    /**
     * Built once at class initialisation, so every use shares this one instance.
     */
    public static final C0.w_2 composable = new C0.w_2(926322353, SkippableContent.Content2, false);
}
