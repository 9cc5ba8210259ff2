// Stand-in for libGDX Input (no rendering); implemented by AndroidApplication.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);
    void setCatchBackKey(boolean catchBack);
    void getTextInput(TextInputListener listener, String title, String text, String hint);
    int getX();
    int getY();
    boolean isTouched();
    interface TextInputListener {
        void input(String text);
        default void canceled() { }
    }
    class Keys {
        public static final int BACK = 4;
        public static final int ESCAPE = 131;
    }
}
