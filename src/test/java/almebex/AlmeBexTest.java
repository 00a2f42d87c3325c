/*
 * Drives a fresh AlmeBex editor through its public list methods, its side toolbar buttons, its
 * context menu and, through reflection, private members of the editor and of its list's transfer
 * handler. Every check reads the editor's InfoListModel back, mostly as one "|"-joined string of
 * titles. The fresh editor holds "Item 1" to "Item 6", and the tests rely on that starting list.
 * JUnit builds a new test instance for each test method, so no test sees another's changes.
 */
package almebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import datalogic.CellContent;
import datalogic.InfoListModel;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.TransferHandler;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ui.ContextMenu;
import ui.SideToolBar;

class AlmeBexTest {
	private final AlmeBex almeBex = new AlmeBex();
	/**
	 * The model is the same object the editor changes, so reading it shows each edit at once.
	 */
	private final InfoListModel model = almeBex.getInfoListModel();
	
	/**
	 * Joins titles in list order, so one comparison checks both content and order; an empty model
	 * gives an empty string.
	 */
	private String titles(){
		List<String> titles = new ArrayList<String>();
		for(int i = 0; i < model.getSize(); i++){
			titles.add(model.get(i).getTitle());
		}
		return String.join("|", titles);
	}
	
	/**
	 * Finds buttons by their Action NAME rather than by position; every child of a SideToolBar is
	 * cast to JButton, so the bar must hold only buttons.
	 */
	private void pressSideButton(String name){
		for(Component bar : almeBex.getComponents()){
			if(bar instanceof SideToolBar){
				for(Component button : ((SideToolBar) bar).getComponents()){
					if(name.equals(((JButton) button).getAction().getValue(Action.NAME))){
						((JButton) button).doClick(0);
					}
				}
			}
		}
	}
	
	@Test
	void newListStartsAgainWithTheSixEntries(){
		// The extra entry added first must be gone after newList, and entry 0 comes back
		// highlighted.
		almeBex.addNewEntry();
		almeBex.newList();
		assertEquals("Item 1|Item 2|Item 3|Item 4|Item 5|Item 6", titles());
		assertTrue(model.get(0).isHighlighted());
	}
	
	@Test
	void newEntryGoesAfterTheSelectionOrAtTheEndWithoutOne(){
		// With index 1 selected "New" goes to index 2; with no selection it is appended last.
		almeBex.getUIList().setSelectedIndex(1);
		almeBex.addNewEntry();
		almeBex.getUIList().clearSelection();
		almeBex.addNewEntry();
		assertEquals("Item 1|Item 2|New|Item 3|Item 4|Item 5|Item 6|New", titles());
	}
	
	@Test
	void removeEntryRemovesEverySelectedEntry(){
		// Removing indices 1, 3 and 4 drops Item 2, Item 4 and Item 5 together.
		almeBex.getUIList().setSelectedIndices(new int[]{1, 3, 4});
		almeBex.removeEntry();
		assertEquals("Item 1|Item 3|Item 6", titles());
	}
	
	@Test
	void clearAllEmptiesTheList(){
		almeBex.clearAll();
		assertEquals(0, model.getSize());
	}
	
	@Test
	void hierarchyButtonsIndentOneBelowTheEntryAboveAndNeverBelowZero(){
		// Going by the assertions, "DecHierarchy" raises the level and "IncHierarchy" lowers it.
		// Entry 0 stays at 0, entry 1 stops at 1 (entry 0's level 0 plus 1), entry 2 stops at 2,
		// and three lowering presses from 2 stop at 0.
		almeBex.getUIList().setSelectedIndex(0);
		pressSideButton("DecHierarchy");
		assertEquals(0, model.get(0).getHierarchy());
		almeBex.getUIList().setSelectedIndex(1);
		pressSideButton("DecHierarchy");
		pressSideButton("DecHierarchy");
		assertEquals(1, model.get(1).getHierarchy());
		almeBex.getUIList().setSelectedIndex(2);
		pressSideButton("DecHierarchy");
		pressSideButton("DecHierarchy");
		assertEquals(2, model.get(2).getHierarchy());
		pressSideButton("IncHierarchy");
		pressSideButton("IncHierarchy");
		pressSideButton("IncHierarchy");
		assertEquals(0, model.get(2).getHierarchy());
	}
	
	@Test
	void positionsAreNestedPaddedAndRemovedAgain(){
		// Levels become 0, 1, 1, 2, 0, 0, so Item 4 is the first child of Item 3.
		model.get(1).setHierarchy(1);
		model.get(2).setHierarchy(1);
		model.get(3).setHierarchy(2);
		// Two digits pad only the last part of a position, so the parent parts stay unpadded: Item
		// 4 gets 1.2.01.
		almeBex.setPosDigitsNumber(2);
		almeBex.addPositionsToTitle();
		assertEquals("01. Item 1|1.01. Item 2|1.02. Item 3|1.2.01. Item 4|02. Item 5|03. Item 6", titles());
		almeBex.removePositionsToTitle();
		assertEquals("Item 1|Item 2|Item 3|Item 4|Item 5|Item 6", titles());
		// A title that only looks numbered in its middle must come through removal unchanged.
		model.get(0).setTitle("Vol 2. Intro");
		almeBex.removePositionsToTitle();
		assertEquals("Vol 2. Intro", model.get(0).getTitle());
	}
	
	@Test
	void dragAndDropMovesTheSelectedEntriesBeforeTheDropIndex() throws Exception{
		TransferHandler handler = almeBex.getUIList().getTransferHandler();
		// createTransferable and exportDone are reached by reflection, and the private dropIndex
		// field is set by hand, because no real drag takes place.
		Method create = handler.getClass().getDeclaredMethod("createTransferable", JComponent.class);
		Method done = handler.getClass().getDeclaredMethod("exportDone", JComponent.class, Transferable.class, int.class);
		Field dropIndex = handler.getClass().getDeclaredField("dropIndex");
		create.setAccessible(true);
		done.setAccessible(true);
		dropIndex.setAccessible(true);
		almeBex.getUIList().setSelectedIndices(new int[]{1, 3});
		Transferable moved = (Transferable) create.invoke(handler, almeBex.getUIList());
		// What importData does for a drop at index 3
		List<CellContent> cells = (List<CellContent>) moved.getTransferData(moved.getTransferDataFlavors()[0]);
		// Inserting copies at 3 gives Item 1, Item 2, Item 3, Item 2, Item 4, Item 4, Item 5, Item
		// 6, and exportDone must then drop the two originals so each title is left once.
		for(int i = 0; i < cells.size(); i++) model.add(3 + i, cells.get(i));
		dropIndex.setInt(handler, 3);
		done.invoke(handler, almeBex.getUIList(), moved, TransferHandler.MOVE);
		assertEquals("Item 1|Item 3|Item 2|Item 4|Item 5|Item 6", titles());
	}
	
	@Test
	void renameFileKeepsTheFileInItsOwnFolder(@TempDir File dir) throws Exception{
		// A file and its folder both named "notes", so the check shows the new name lands beside
		// the old one and not in some other directory.
		File file = new File(new File(dir, "notes"), "notes");
		// With &&, the file is only created if the folder was made.
		assertTrue(file.getParentFile().mkdir() && file.createNewFile());
		model.get(0).setAssociatedFile(file);
		// renameFile is private and takes the entry index; its Boolean result reports success, and
		// the new name is the entry's title.
		Method renameFile = AlmeBex.class.getDeclaredMethod("renameFile", int.class);
		renameFile.setAccessible(true);
		assertTrue((Boolean) renameFile.invoke(almeBex, 0));
		assertTrue(new File(file.getParentFile(), "Item 1").isFile());
	}
	
	@Test
	void contextMenuHighlightTogglesTheEntryAndTellsTheList(){
		// Records the first index of every contentsChanged event the model fires.
		List<Integer> changed = new ArrayList<Integer>();
		model.addListDataListener(new ListDataListener(){
			public void intervalAdded(ListDataEvent e){}
			public void intervalRemoved(ListDataEvent e){}
			public void contentsChanged(ListDataEvent e){
				changed.add(e.getIndex0());
			}
		});
		// A menu built for entry 2 with no event; its third component is the item under test.
		JMenuItem highlight = (JMenuItem) new ContextMenu(almeBex, null, 2).getComponent(2);
		highlight.doClick(0);
		assertTrue(model.get(2).isHighlighted());
		highlight.doClick(0);
		assertFalse(model.get(2).isHighlighted());
		// Exactly two change events, one for each click, both for index 2.
		assertEquals(List.of(2, 2), changed);
	}
	
	@Test
	void savedListOpensAgainWithTitlesHierarchyAndHighlight(@TempDir File dir){
		model.get(1).setHierarchy(1);
		model.get(1).setTitle("Saved");
		// ".dat" is appended to a bare name but not doubled when the name already has it.
		assertTrue(almeBex.saveList("list", dir.getPath()));
		assertTrue(almeBex.saveList("other.dat", dir.getPath()));
		assertTrue(new File(dir, "list.dat").isFile());
		assertTrue(new File(dir, "other.dat").isFile());
		// Clearing first proves the loaded entries come from the file.
		almeBex.clearAll();
		assertTrue(almeBex.loadList("list.dat", dir.getPath()));
		assertEquals("Item 1|Saved|Item 3|Item 4|Item 5|Item 6", titles());
		assertEquals(1, model.get(1).getHierarchy());
		assertTrue(model.get(0).isHighlighted());
		assertFalse(model.get(1).isHighlighted());
	}
}
