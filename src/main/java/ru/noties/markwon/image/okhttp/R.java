package ru.noties.markwon.image.okhttp;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int markwon_drawables_scheduler;

        static {
            markwon_drawables_scheduler = 2131362473;
        }
    }
}
