package app.ui;

public final class SerializerAccess {

    /**
     * Always returns the same ContentSerializer instance.
     */
    public final ic.a_2 serializer() {
        return ContentSerializer.INSTANCE;
    }
}
