/*
 * Renders each cell of an editor's list through the list's own renderer and compares preferred
 * widths. Levels 0, 1 and 2 give 300, 320 and 340, so each level adds 20. A second render must
 * give the same widths, so the added space does not build up on a reused component.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import almebex.AlmeBex;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

class CellSpaceTest {
    
    private List<Integer> renderedWidths(JList list) {
        List<Integer> widths = new ArrayList<Integer>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            // Renders with selection and focus both off.
            widths.add(list.getCellRenderer().getListCellRendererComponent(
                    list, list.getModel().getElementAt(i), i, false, false).getPreferredSize().width);
        }
        return widths;
    }
    
    @Test
    void indentedCellsKeepTheirWidthWhenRenderedAgain() {
        AlmeBex almeBex = new AlmeBex();
        almeBex.getInfoListModel().get(1).setHierarchy(1);
        almeBex.getInfoListModel().get(2).setHierarchy(2);
        List<Integer> first = renderedWidths(almeBex.getUIList());
        assertEquals(List.of(300, 320, 340, 300, 300, 300), first);
        assertEquals(first, renderedWidths(almeBex.getUIList()));
    }
}
