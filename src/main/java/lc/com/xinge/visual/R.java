package lc.com.xinge.visual;

public final class R {

    private R() {
        // this is never instantiated
    }

    public static final class string {
        private string () { }

        public static final int app_name = 0x7f0f0042;
    }
}
