/*
 * Lays out six labels as a 3-row, 2-column SpringLayout grid with makeCompactGrid and checks it at
 * its preferred size. Labels fill rows first, so label i sits in column i % 2 and its row starts
 * at label i - i % 2. Each column shares one x, each row one y, and nothing spills past the
 * preferred size.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import org.junit.jupiter.api.Test;

class SpringUtilitiesTest {
    
    @Test
    void compactGridLinesUpColumnsAndRowsInsideThePreferredSize() {
        JPanel panel = new JPanel(new SpringLayout());
        for (String text : new String[] {"a", "x", "the widest of all", "y", "b", "z"}) {
            panel.add(new JLabel(text));
        }
        // Going by the checks below, the first 6s set the grid's starting offset and the gaps
        // between cells.
        SpringUtilities.makeCompactGrid(panel, 3, 2, 6, 6, 6, 6);
        Dimension size = panel.getPreferredSize();
        panel.setSize(size);
        panel.doLayout();
        for (int i = 0; i < 6; i++) {
            Component comp = panel.getComponent(i);
            assertEquals(panel.getComponent(i % 2).getX(), comp.getX());
            assertEquals(panel.getComponent(i - i % 2).getY(), comp.getY());
            assertTrue(comp.getX() + comp.getWidth() <= size.width && comp.getY() + comp.getHeight() <= size.height);
        }
        assertEquals(6, panel.getComponent(0).getX());
        assertEquals(6, panel.getComponent(0).getY());
        // Column 1 starts after the 6 offset, column 0's width, which is that of its widest label
        // "the widest of all", and a 6 gap.
        assertEquals(6 + panel.getComponent(2).getPreferredSize().width + 6, panel.getComponent(1).getX());
    }
}
