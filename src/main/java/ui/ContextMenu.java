/*
 * Builds a popup menu for one list row with Remove, Edit and Highlight items. The row index is
 * fixed when the menu is created. Each handler fetches the list model from the main class at click
 * time and acts on that index.
 */
package ui;

import datalogic.InfoListModel;

import almebex.AlmeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenu extends JPopupMenu{

    JMenuItem removeItem;
    JMenuItem editItem;
    JMenuItem highlightItem;
    AlmeBex mainClass;
    JFrame frame;

    /**
     * The listeners capture index, so a menu is only valid for the row it was built for. After any
     * removal, later rows shift down and the captured index may point at a different row.
     */
    public ContextMenu(AlmeBex mc, JFrame frm, int index) {
        this.mainClass = mc;
        this.frame = frm;
        removeItem = new JMenuItem("Remove");
        add(removeItem);
        editItem = new JMenuItem("Edit");
        add(editItem);
        highlightItem = new JMenuItem("Highlight");
        add(highlightItem);

        removeItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                InfoListModel listModel = mainClass.getInfoListModel();
                listModel.removeElementAt(index);
            }
        });
        editItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The edit dialog receives the owner frame, the model and the row index, so
                // editing targets the same row as the menu.
                new TitleEditDialog(frame, mainClass.getInfoListModel(), index);
            }
        });

        highlightItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Flips the highlighted flag, so choosing the item twice restores the original
                // state.
                if (!mainClass.getInfoListModel().get(index).isHighlighted()) {
                    mainClass.getInfoListModel().get(index).setHighlighted(true);
                } else {
                    mainClass.getInfoListModel().get(index).setHighlighted(false);
                }
                // The one-row range index to index is passed so that row is drawn again with the
                // highlighted or plain icon.
                mainClass.getInfoListModel().callUpdate(index, index);
            }
        });
        
    }




}
