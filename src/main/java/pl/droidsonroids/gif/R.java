package pl.droidsonroids.gif;

public final class R {
    private R() {}

    public static final class styleable {
        private styleable() {}

        public static final int GifTextureView_gifSource = 0x00000000;
        public static final int GifTextureView_isOpaque = 0x00000001;
        public static final int GifView_freezesAnimation = 0x00000000;
        public static final int[] GifTextureView = { 2130837637, 2130837651 };
        public static final int[] GifView = { 2130837635 };
    }

    public static final class attr {
        private attr() {}

        public static final int freezesAnimation = 2130837635;
        public static final int gifSource = 2130837637;
        public static final int isOpaque = 2130837651;
    }
}
