package app.identity;

public interface Identifiable {
    String getId();
}
