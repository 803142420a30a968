/*
 * Fills one Line and wraps it in a Divider.
 */
package ui.widget.recycler.divider.model;

/**
 * Builds a Divider.
 */
public class DividerBuilder {
    private final Divider.Line line = new Divider.Line();

    public DividerBuilder setLine(int color, int width, int startPadding, int endPadding) {
        line.setColor(color);
        line.setWidth(width);
        line.setStartPadding(startPadding);
        line.setEndPadding(endPadding);
        return this;
    }

    public Divider build() {
        // Every build shares the same Line, so a later setLine also changes dividers already
        // built.
        return new Divider(line);
    }
}
