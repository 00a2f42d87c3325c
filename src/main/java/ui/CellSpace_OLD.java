/*
 * Renders list rows as labels over icons loaded from image files, chosen by selection state and
 * the element's highlighted flag. Selected rows get a red line border. Rows with a hierarchy above
 * zero get a left margin of tabSpace times that level instead.
 */
package ui;

import datalogic.CellContent;
import datalogic.InfoListModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CellSpace_OLD extends JLabel implements ListCellRenderer{
    
    private int tabSpace;
    /**
     * The focus border is static, so one instance is shared by every renderer.
     */
    private static LineBorder focusBorder = new LineBorder(Color.red);
    private InfoListModel inListModel;
    
    public CellSpace_OLD(InfoListModel lm, int ts) {
        this.inListModel = lm;
        tabSpace = ts;
    }
    
    public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index, 
            boolean isSelected,
            boolean cellHasFocus)
    {
        
        // The four images are read again on every call from paths relative to the working
        // directory, written with Windows-style backslashes.
        ImageIcon image = new ImageIcon(".\\images\\rec_orange.png");
        ImageIcon imageHighlighted = new ImageIcon(".\\images\\rec_red.png");
        ImageIcon selImage = new ImageIcon(".\\images\\rec_blue.png");
        ImageIcon selImageHighl = new ImageIcon(".\\images\\rec_yellow.png");
        
        this.setIcon(isSelected?selImage:image);
        this.setText(value.toString());
        // This border is set before the hierarchy check, so on an indented row the margin border
        // replaces the red focus border.
        this.setBorder(isSelected?focusBorder:null);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
    
        CellContent obj = inListModel.getElementAt(index);
        if (obj.isHighlighted()) {
            this.setIcon(isSelected?selImageHighl:imageHighlighted);
        }
        if (obj.getHierarchy()>0) {
            EmptyBorder marginBorder = new EmptyBorder
                (0, tabSpace*obj.getHierarchy(), 0, 0);
            this.setBorder(marginBorder);
        }
        
        return this;
    }
    
    
    void setTabSpace(int ts) {
        tabSpace = ts;
    }
    
}
