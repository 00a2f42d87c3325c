/*
 * Lays out a SpringLayout container's children as a grid with per-column widths and per-row
 * heights, then sizes the container to fit. One pass gathers the sizes, a second positions each
 * component, and finally the container's right and bottom edges are pinned to the end of the grid.
 */
package ui;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

public class SpringUtilities {
    
    /**
     * Places the components of a SpringLayout container, row by row, in a grid:
     * each column as wide as its widest component, each row as tall as its tallest.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
            int initX, int initY, int xPad, int yPad) {
        // The parent must use a SpringLayout and hold at least rows times cols components, read
        // row by row at index r * cols + c.
        SpringLayout layout = (SpringLayout) parent.getLayout();
        Spring[] widths = new Spring[cols];
        Spring[] heights = new Spring[rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(r * cols + c));
                // Springs are combined here, not plain numbers, so each maximum follows later
                // changes in component sizes.
                widths[c] = (r == 0) ? cons.getWidth() : Spring.max(widths[c], cons.getWidth());
                heights[r] = (c == 0) ? cons.getHeight() : Spring.max(heights[r], cons.getHeight());
            }
        }
        Spring x = Spring.constant(initX);
        Spring y = Spring.constant(initY);
        for (int r = 0; r < rows; r++) {
            x = Spring.constant(initX);
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(r * cols + c));
                cons.setX(x);
                cons.setY(y);
                cons.setWidth(widths[c]);
                cons.setHeight(heights[r]);
                // For example, with initX 5, widths 40 and 60, and xPad 3, the columns start at 5
                // and 48, and x ends at 111.
                x = Spring.sum(x, Spring.sum(widths[c], Spring.constant(xPad)));
            }
            y = Spring.sum(y, Spring.sum(heights[r], Spring.constant(yPad)));
        }
        SpringLayout.Constraints parentCons = layout.getConstraints(parent);
        // The final x and y include one trailing pad, so the container leaves xPad and yPad after
        // the last column and row. With zero rows they stay at initX and initY.
        parentCons.setConstraint(SpringLayout.EAST, x);
        parentCons.setConstraint(SpringLayout.SOUTH, y);
    }
}
