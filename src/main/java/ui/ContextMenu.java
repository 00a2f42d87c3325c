package ui;

import datalogic.InfoListModel;

import almebex.AlmeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenu extends JPopupMenu{

    JMenuItem it1;
    JMenuItem it2;
    JMenuItem it3;
    AlmeBex mainClass;
    JFrame frame;

    public ContextMenu(AlmeBex mc, JFrame frm, int index) {
        this.mainClass = mc;
        this.frame = frm;
        it1 = new JMenuItem("Remove");
        add(it1);
        it2 = new JMenuItem("Edit");
        add(it2);
        it3 = new JMenuItem("Highlight");
        add(it3);

        it1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                InfoListModel listModel = mainClass.getInfoListModel();
                listModel.removeElementAt(index);
            }
        });
        it2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new TitleEditDialog(frame, mainClass.getInfoListModel(), index);
            }
        });

        it3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (!mainClass.getInfoListModel().get(index).isHighlighted()) {
                    mainClass.getInfoListModel().get(index).setHighlighted(true);
                } else {
                    mainClass.getInfoListModel().get(index).setHighlighted(false);
                }
                mainClass.getInfoListModel().callUpdate(index, index);
            }
        });
        
    }




}
