/*
 * Vertical, fixed toolbar of five actions that edit the entry list. Each inner Action carries an
 * icon and tooltip text and, when triggered, makes one call on the shared AlmeBex instance, which
 * does the actual work on the list.
 */
package ui;

import almebex.AlmeBex;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

@SuppressWarnings("serial")
public class SideToolBar extends JToolBar{
    private AlmeBex mainInstance;
    
    public SideToolBar(AlmeBex mc) {
        super();
        mainInstance = mc;
        this.setFloatable(false);
        // PAGE_AXIS stacks the buttons top to bottom in the order they are added below.
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        this.add(new NewEntryButton()); 
        this.add(new IncreaseHierarchyButton());
        this.add(new DecreaseHierarchyButton());
        this.add(new DeleteEntryButton());
        this.add(new ClearListButton());
    }
    
    class NewEntryButton extends AbstractAction {
        NewEntryButton(){
            // Icon paths are relative to the working directory; a missing file gives an icon with
            // no image instead of an exception.
            ImageIcon icon = new ImageIcon("./images/edit-add.png");
            // NAME identifies the action, and SHORT_DESCRIPTION becomes the button's tooltip.
            putValue(Action.NAME,"NewEntry");
            putValue(Action.SHORT_DESCRIPTION, "Add new entry");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            // The actions keep no state of their own; each one only forwards to mainInstance.
            mainInstance.addNewEntry();
        }
    }
    class IncreaseHierarchyButton extends AbstractAction {
        IncreaseHierarchyButton(){
            // Increasing the hierarchy is shown with the left arrow, and decreasing it with the
            // right arrow below.
            ImageIcon icon = new ImageIcon("./images/arrow-left.png");
            putValue(Action.NAME,"IncHierarchy");
            putValue(Action.SHORT_DESCRIPTION, "Increases entry's hierarchy");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            mainInstance.increaseHierarchy();
        }
    }
    
    class DecreaseHierarchyButton extends AbstractAction {
        DecreaseHierarchyButton(){
            ImageIcon icon = new ImageIcon("./images/arrow-right.png");
            putValue(Action.NAME,"DecHierarchy");
            putValue(Action.SHORT_DESCRIPTION, "Decreases entry's hierarchy");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            mainInstance.decreaseHierarchy();
        }
    }
    
    class DeleteEntryButton extends AbstractAction {
        DeleteEntryButton(){
            ImageIcon icon = new ImageIcon("./images/edit-clear-4.png");
            putValue(Action.NAME,"DeleteEntry");
            putValue(Action.SHORT_DESCRIPTION, "Delete Selected entry");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            // Which entry is removed is decided inside removeEntry; the action passes no index.
            mainInstance.removeEntry();
        }
    }
    
    class ClearListButton extends AbstractAction {
        ClearListButton(){
            ImageIcon icon = new ImageIcon("./images/edit-clear-list.png");
            putValue(Action.NAME,"ClearAll");
            putValue(Action.SHORT_DESCRIPTION, "Clear all the list");
            putValue(Action.SMALL_ICON, icon);
        }
        
        @Override
        public void actionPerformed(ActionEvent av) {
            // Forwards to clearAll with no confirmation step here.
            mainInstance.clearAll();
        }
    }
}
