/*
 * Renders each list row as a label drawn over a rounded gradient background that is generated at
 * run time. For every row it sets the text and measures the text width. It then rebuilds four
 * gradient icons from the shared ColorScheme at that width and picks one by selection state and by
 * the highlighted flag of the model element at the row index. Child rows get a left margin of
 * tabSpace times their hierarchy level. One instance serves every row, so each call resets the
 * icon and border it may have left from the previous row.
 */
package ui;

import datalogic.CellContent;
import datalogic.InfoListModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class CellSpace extends JLabel implements ListCellRenderer {
    
    private int tabSpace;
    private InfoListModel inListModel;
    /**
     * Starts at 300 and is overwritten on each render with the measured text width. All icon
     * builders read it, so it must be set before initAllIcons runs.
     */
    private int width = 300;
    private int height = 27;
    private ImageIcon image;
    private ImageIcon imageHighlighted;
    private ImageIcon selImage;
    private ImageIcon selImageHighl;
    private ColorScheme colorScheme;
    
    public CellSpace(InfoListModel lm, int tabSpace, ColorScheme colorScheme) {
        this.inListModel = lm;
        this.tabSpace = tabSpace;
        this.colorScheme = colorScheme;
        // The 300 by 27 minimum set here is the lower bound that rendering compares the measured
        // width against.
        this.setSize(new Dimension(width, height));
        this.setMinimumSize(new Dimension(width, height));
        
    }
    
    public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index, 
            boolean isSelected,
            boolean cellHasFocus)
    {
        this.setText(value.toString());
        this.setHorizontalTextPosition(SwingConstants.CENTER);
        // Icon and border are cleared first so the preferred size measured next reflects the text
        // alone, not the previous row's background or indent.
        this.setIcon(null);
        this.setBorder(null);
        width = (int) this.getPreferredSize().getWidth();
        // For example, text measuring 120 px is below the 300 px minimum and gets a 300 px
        // background, while text measuring 420 px keeps 420.
        if (width<this.getMinimumSize().width) {
            width = 300;
        }
        // The icons are regenerated on every call, so colour scheme edits show up at the next
        // repaint without any cache to refresh.
        initAllIcons();
        
        this.setIcon(isSelected?selImage:image);
        // The element is looked up by index in inListModel rather than taken from value, so the
        // JList must be displaying this same model.
        CellContent obj = inListModel.getElementAt(index);
        if (obj.isHighlighted()) {
            this.setIcon(isSelected?selImageHighl:imageHighlighted);
        }
        if (obj.getHierarchy()>0) {
            EmptyBorder marginBorder = new EmptyBorder
                (0, tabSpace*obj.getHierarchy(), 0, 0);
            this.setBorder(marginBorder);
        } else {
            // the renderer is reused, so drop an indent left from a previous cell
            this.setBorder(null);
        }
        
        return this;
    }
    
    void setTabSpace(int tabSpace) {
        this.tabSpace = tabSpace;
    }
    
    private void initAllIcons() {
        
        initDefaultIcon(colorScheme.getDefColor());
        initSelectedIcon(colorScheme.getSelColor());
        initHighlightedIcon(colorScheme.getHighColor());
        initHighlightedSelectedIcon(colorScheme.getHighSelColor());
        
    }
    
    /**
     * Updates change in colour scheme.
     */
    public void changeColorSheme() {
        // Passes the full index range, 0 to size-1, to the model so every row is drawn again with
        // the current scheme colours.
        this.inListModel.callUpdate(0, inListModel.getSize()-1);
    }
    
    private void initDefaultIcon(Color color) {
        // The gradient runs horizontally from the scheme colour at x=0 to white at x=width, so
        // wider rows fade more gradually.
        GradientPaint paint = new GradientPaint(0, 0, color, width, 0, Color.WHITE);
        image = produceBackIcon(paint);
    }
    
    private void initHighlightedIcon(Color color) {
        GradientPaint paint = new GradientPaint(0, 0, color, width, 0, Color.WHITE);
        imageHighlighted = produceBackIcon(paint);
    }
    
    private void initSelectedIcon(Color color) {
        GradientPaint paint = new GradientPaint(0, 0, color, width, 0, Color.WHITE);
        selImage = produceBackIcon(paint);
    }
    
    private void initHighlightedSelectedIcon(Color color) {
        GradientPaint paint = new GradientPaint(0, 0, color, width, 0, Color.WHITE);
        selImageHighl = produceBackIcon(paint);    
    }
    
    private ImageIcon produceBackIcon(GradientPaint paint) {
        
        // The image is 27 px high but the rounded rectangle is only 25 px, which leaves a 2 px
        // transparent gap between stacked rows.
        BufferedImage backIcon = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = backIcon.createGraphics();
        g2d.setPaint(paint);
        g2d.fill(new RoundRectangle2D.Double(0, 0, width, height-2, 10, 10));
        g2d.setColor(Color.WHITE);
        // A white outline is drawn over the same shape after the fill to give the cell a light
        // rim.
        g2d.draw(new RoundRectangle2D.Double(0, 0, width, height-2, 10, 10));
        
        return new ImageIcon(backIcon);    
    }
    
}
