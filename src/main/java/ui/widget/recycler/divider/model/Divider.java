package ui.widget.recycler.divider.model;

/**
 * What a list draws below an item: one line.
 */
public class Divider {
    private final Line line;

    Divider(Line line) {
        this.line = line;
    }

    public Line getLine() {
        return line;
    }

    /**
     * A line of a colour and a width (thickness, px), inset by startPadding and endPadding.
     */
    public static class Line {
        private int color;
        private int width;
        private int startPadding;
        private int endPadding;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getStartPadding() {
            return startPadding;
        }

        public void setStartPadding(int startPadding) {
            this.startPadding = startPadding;
        }

        public int getEndPadding() {
            return endPadding;
        }

        public void setEndPadding(int endPadding) {
            this.endPadding = endPadding;
        }
    }
}
