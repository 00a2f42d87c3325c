/*
 * Builds the application's menu bar with File, Edit, Tools and Help menus. Each menu has one
 * listener shared by its items, which branches on the action command. By default that command is
 * the item's label, so the strings compared must match the labels exactly. Most branches delegate
 * to methods of the AlmeBex instance passed in. The RankingList item opens a text file chooser and
 * shows a RankingList built from the chosen or default file, and the Help items show simple
 * message dialogs.
 */
package ui;

import almebex.AlmeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import resources.RankingList;

public class MenuBar extends JMenuBar {
    
    /**
     * The main application object that every menu action calls into, fixed at construction.
     */
    private AlmeBex mainInstance;
    
    public MenuBar(AlmeBex mc) {
        this.mainInstance = mc;
        // The order of these calls sets the left-to-right order of the menus on the bar.
        add(produceFileMenu());
        add(produceEditMenu());
        add(produceToolsMenu());
        add(produceHelpMenu());
    }
    
    private JMenu produceFileMenu() {
        JMenu menu = new JMenu("File");
        // One listener serves all four File items; renaming a label without changing the matching
        // string here would make that item do nothing.
        ActionListener menuList = new ActionListener() {

            public void actionPerformed(ActionEvent aev) {
                if (aev.getActionCommand().equals("New")) {
                    mainInstance.newList();
                    
                } else if (aev.getActionCommand().equals("Open")) {
                    mainInstance.openList();
                    
                } else if (aev.getActionCommand().equals("Save")) {
                    mainInstance.saveList();
                    
                } else if (aev.getActionCommand().equals("Exit")) {
                    mainInstance.exitApp();
                    
                }
            }
        };
        // The second argument sets the keyboard mnemonic of New to the A key code.
        JMenuItem newMItem = new JMenuItem("New", KeyEvent.VK_A);
        JMenuItem openMItem = new JMenuItem("Open");
        JMenuItem saveMItem = new JMenuItem("Save");
        JMenuItem exitMItem = new JMenuItem("Exit");
        menu.add(newMItem);
        menu.add(openMItem);
        menu.add(saveMItem);
        // The separator sets Exit apart from the list operations above it.
        menu.addSeparator();
        menu.add(exitMItem);
        newMItem.addActionListener(menuList);
        openMItem.addActionListener(menuList);
        saveMItem.addActionListener(menuList);
        exitMItem.addActionListener(menuList);
        
        return menu;
        
    }
    
    private JMenu produceEditMenu() {
        JMenu menu = new JMenu("Edit");
        // The Edit listener has no branch for other commands, so any unmatched command is ignored.
        ActionListener menuList = new ActionListener() {

            public void actionPerformed(ActionEvent aev) {
                if (aev.getActionCommand().equals("Add")) {
                    mainInstance.addNewEntry();
                } else if (aev.getActionCommand().equals("Remove")) {
                    // No index is passed, so which entry gets removed is decided inside the main
                    // class.
                    mainInstance.removeEntry();
                } 
                    
            }
        };
        JMenuItem addMItem = new JMenuItem("Add");
        JMenuItem removeMItem = new JMenuItem("Remove");
        
        menu.add(addMItem);
        menu.add(removeMItem);
        addMItem.addActionListener(menuList);
        removeMItem.addActionListener(menuList);
        
        return menu;
    }
    
    private JMenu produceToolsMenu() {
        JMenu menu = new JMenu("Tools");
        // Positions is a nested submenu that groups the add and remove positions items.
        JMenu positionsMenu = new JMenu("Positions");
        ActionListener menuList = new ActionListener() {

            public void actionPerformed(ActionEvent aev) {
                
                // Each compared string must equal its item's label exactly, including spaces, for
                // example "Print list to textfile".
                if (aev.getActionCommand().equals("RankingList")) {
                    JFileChooser fileChooser = new JFileChooser();
                    // The filter limits what the chooser lists to files with a txt extension.
                    FileNameExtensionFilter filter = new FileNameExtensionFilter(
                            "TXT files", "txt");
                    fileChooser.setFileFilter(filter);
                    
                    // The menu bar's parent container is used as the dialog owner for positioning.
                    int returnVal = fileChooser.showOpenDialog(getParent());
                    
                    // Approval uses the chosen file and Cancel uses the aggregated file. Any other
                    // result, such as ERROR_OPTION, opens nothing.
                    if(returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fileChooser.getSelectedFile();
                        RankingList rList = new RankingList(mainInstance, file);
                        rList.showThis();
                        
                    } else if (returnVal == JFileChooser.CANCEL_OPTION) {
                        // no file chosen: fall back to the aggregated ranking file
                        File file = new File(RankingList.aggrFilePath+
                                RankingList.aggrFileName);
                        // The path is joined by plain string concatenation, so aggrFilePath must
                        // end with a separator for the file name to land inside that folder.
                        RankingList rList = new RankingList(mainInstance, file);
                        rList.showThis();                        
                    }
                } else if (aev.getActionCommand().equals("Print list to textfile")) {
                    mainInstance.printListToFile();
                    
                } else if (aev.getActionCommand().equals("Add positions")) {
                    // Both positions items route to the main class, which applies or strips
                    // positions on the entry titles.
                    mainInstance.addPositionsToTitle();
                    
                } else if (aev.getActionCommand().equals("Remove positions")) {
                    mainInstance.removePositionsToTitle();
                    
                } else if (aev.getActionCommand().equals("Rename files")) {
                    mainInstance.renameAllFiles();
                    
                }else if (aev.getActionCommand().equals("Preferences")) {
                    // Opening the preferences dialog is also left to the main class.
                    mainInstance.showPreferencesDialog();
                    
                }
                    
            }
        };
        JMenuItem rankListMItem = new JMenuItem("RankingList");
        JMenuItem printListMItem = new JMenuItem("Print list to textfile");
        JMenuItem addPosMItem = new JMenuItem("Add positions");
        JMenuItem remPosMItem = new JMenuItem("Remove positions");
        JMenuItem renameFilesMItem = new JMenuItem("Rename files");
        JMenuItem preferencesMItem = new JMenuItem("Preferences");
        
        menu.add(rankListMItem);
        menu.add(printListMItem);
        positionsMenu.add(addPosMItem);
        positionsMenu.add(remPosMItem);
        // The submenu is added after the print item and before rename, which fixes its place
        // within Tools.
        menu.add(positionsMenu);
        menu.add(renameFilesMItem);
        menu.add(preferencesMItem);
        
        rankListMItem.addActionListener(menuList);
        printListMItem.addActionListener(menuList);
        addPosMItem.addActionListener(menuList);
        remPosMItem.addActionListener(menuList);
        renameFilesMItem.addActionListener(menuList);
        preferencesMItem.addActionListener(menuList);
        
        return menu;
        
    }
    
    private JMenu produceHelpMenu() {
        JMenu menu = new JMenu("Help");
        // Both Help messages use a null parent, so the dialogs are placed independently of the
        // main window.
        ActionListener menuList = new ActionListener() {

            public void actionPerformed(ActionEvent aev) {
                if (aev.getActionCommand().equals("Help")) {
                    JOptionPane.showMessageDialog(null,
                            "Here comes the help.");
                    
                } else if (aev.getActionCommand().equals("About")) {
                    JOptionPane.showMessageDialog(null,
                            "AlmeBex.");
                    
                } 

            }
        };
        // The labels double as action commands and must stay in step with the strings checked in
        // the listener above.
        JMenuItem helpMItem = new JMenuItem("Help");
        JMenuItem aboutMItem = new JMenuItem("About");
        menu.add(helpMItem);
        menu.add(aboutMItem);
        helpMItem.addActionListener(menuList);
        aboutMItem.addActionListener(menuList);

        return menu;
        
    }
    
    
}
