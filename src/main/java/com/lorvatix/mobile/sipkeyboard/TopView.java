package com.lorvatix.mobile.sipkeyboard;

/**
 * An item of the keyboard's top bar (its logo, the key that hides it): an image given as icon data,
 * or a text, in a box of the keyboard in pixels.
 */
public class TopView {

    public enum Type {
        IMAGE,
        TEXT
    }

    private final Type type;
    private final String icon;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    /**
     * icon is the Base64 image data for IMAGE and the text for TEXT.
     */
    public TopView(Type type, String icon, float x, float y, float width, float height) {
        this.type = type;
        this.icon = icon;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Type getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
