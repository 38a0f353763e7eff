package io.lanriza.newsreader.util.chrome;

/**
 * How the custom tab looks.
 */
public class CustomTabUiBuilder {

    int mToolbarColor;

    public CustomTabUiBuilder setToolbarColor(int toolbarColor) {
        mToolbarColor = toolbarColor;
        return this;
    }
}
