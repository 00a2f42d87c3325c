/*
 * Backs the JList with an ArrayList of CellContent and fires list events after each structural
 * change so views refresh. Edits made directly on an entry, such as setTitle or setHierarchy, fire
 * nothing, so callers follow them with callUpdate over the affected range.
 */
package datalogic;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

// Defines functions for interacting with the list

public class InfoListModel extends AbstractListModel {
	
	private ArrayList<CellContent> listContent;
	
	public InfoListModel(){
		listContent = new ArrayList<CellContent>();
	}
	
	public void add(int index, CellContent cc){
		listContent.add(index, cc);
		this.fireIntervalAdded(this, index, index);
	}
	
	public void addElement(CellContent cc){
		listContent.add(cc);
		this.fireIntervalAdded(this, listContent.size(), listContent.size());
	}
	
	/**
	 * The size is taken before clearing so the removal event can cover the old range, and no event
	 * is fired when the list was already empty.
	 */
	public void clear(){
		int endIndex = listContent.size()-1;
		listContent.clear();
		if(endIndex > -1) this.fireIntervalRemoved(this, 0, endIndex);
	}
		
	public CellContent get(int index){
		return listContent.get(index);
	}
	
	@Override
	public CellContent getElementAt(int index) {
		return listContent.get(index);
	}

	@Override
	public int getSize() {
		return listContent.size();
	}
	
	public CellContent set(int index, CellContent cc){
		CellContent ccr = listContent.get(index);
		listContent.set(index, cc);
		this.fireContentsChanged(this, index, index);
		return ccr;
	}
	
	public void setElementAt(int index, CellContent cc){
		listContent.set(index, cc);
		this.fireContentsChanged(this, index, index);
	}
	
	public CellContent remove(int index){
		CellContent ccr = listContent.get(index);
		listContent.remove(index);
		this.fireIntervalRemoved(this, index, index);
		return ccr;
	}
	
	public void removeElementAt(int index){
		listContent.remove(index);
		this.fireIntervalRemoved(this, index, index);
	}
	
	/**
	 * Fires a change event for index0 through index1 inclusive without changing any data; it is
	 * the repaint signal used after in-place edits to entries.
	 */
	public void callUpdate(int index0, int index1){
		this.fireContentsChanged(this, index0, index1);
	}

}
