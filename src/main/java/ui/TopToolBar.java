/*
 * Horizontal, fixed toolbar of five file-level actions on the current list. New, Load, Save and
 * Export each make one call on the shared AlmeBex instance. The ranking-list action first asks for
 * a text file and builds a RankingList window from either the chosen file or a default aggregate
 * file.
 */
package ui;

import almebex.AlmeBex;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileNameExtensionFilter;

import resources.RankingList;

@SuppressWarnings("serial")
public class TopToolBar extends JToolBar{
    private AlmeBex mainClass;
    
    public TopToolBar(AlmeBex mc){
        super();
        this.mainClass = mc;
        this.setSize(205,50);
        this.setFloatable(false);
        // Buttons appear left to right in this order.
        add(new NewButton());
        add(new LoadButton());
        add(new SaveButton());
        add(new RankingListButton());
        add(new ExportButton());
    }
    
    /* 
     * Action for the new button.
     */
    class NewButton extends AbstractAction {
        NewButton(){
            ImageIcon icon = new ImageIcon("./images/document-new-7.png");
            putValue(Action.NAME,"NewList");
            putValue(Action.SHORT_DESCRIPTION, "Add new list");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            mainClass.newList();
        }
    }
    
    /* 
     * Action for the load button.
     */
    class LoadButton extends AbstractAction {
        LoadButton(){
            ImageIcon icon = new ImageIcon("./images/document-open-4.png");
            putValue(Action.NAME,"Load");
            putValue(Action.SHORT_DESCRIPTION, "Load list");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            mainClass.openList();
        }
    }
    
    /*
     * Action for the save button.
     */
    class SaveButton extends AbstractAction {
        SaveButton(){
            ImageIcon icon = new ImageIcon("./images/document-export.png");
            putValue(Action.NAME,"Save");
            putValue(Action.SHORT_DESCRIPTION, "Save list");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            mainClass.saveList();
        }
    }
    
    /* 
     * RankingList button actionPerformed()
     */
    class RankingListButton extends AbstractAction {
        RankingListButton(){
            ImageIcon icon = new ImageIcon("./images/pictographs-stairs_up_inv.png");
            putValue(Action.NAME,"RankingList");
            putValue(Action.SHORT_DESCRIPTION, "Make a RankingList");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            // A new chooser is made on each click, so it starts fresh every time.
            final JFileChooser fileChooser = new JFileChooser();
            // The filter limits the listing to names ending in .txt.
            FileNameExtensionFilter filter = new FileNameExtensionFilter("TXT files","txt");
            fileChooser.setFileFilter(filter);
            // The parent is the toolbar's container, so the dialog is placed relative to it; a
            // null parent centers it on screen.
            int returnVal = fileChooser.showOpenDialog(TopToolBar.this.getParent());
            // Three outcomes: Open uses the chosen file, Cancel falls back to the default
            // aggregate file, and any other result, such as ERROR_OPTION, opens nothing.
            if(returnVal == JFileChooser.APPROVE_OPTION){
                File file = fileChooser.getSelectedFile();
                RankingList rList = new RankingList(mainClass, file);
                // RankingList is given mainClass as well as the file; showThis displays it.
                rList.showThis();
            }else if(returnVal == JFileChooser.CANCEL_OPTION){
                // Path and name are joined with no separator, so the name lands inside the folder
                // only if aggrFilePath already ends with one.
                File file = new File(RankingList.aggrFilePath + RankingList.aggrFileName);
                RankingList rList = new RankingList(mainClass, file);
                rList.showThis();
            }
        }
    }
    
    class ExportButton extends AbstractAction {
        ExportButton(){
            ImageIcon icon = new ImageIcon("./images/document-export-4.png");
            putValue(Action.NAME,"Export");
            putValue(Action.SHORT_DESCRIPTION, "Print this list to a text file");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            // The export target and format are chosen inside printListToFile; this action passes
            // nothing.
            mainClass.printListToFile();
        }
    }
}
