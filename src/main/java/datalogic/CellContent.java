/*
 * Holds one list entry: a title, a hierarchy level where 0 is the top and larger values are
 * deeper, a highlight flag and an optional file on disk. Entries are saved with Java
 * serialization, so these fields make up the .dat file format.
 */
package datalogic;

import java.io.File;
import java.io.Serializable;

// Structure and logics of cells

public class CellContent implements Serializable {
	
	// Fields
	private String title;
	private int hierarchy;
	private boolean highlighted;
	private File associatedFile;
	/**
	 * Saved list files are checked against this value when read, and changing it makes earlier
	 * .dat files fail to load.
	 */
	private static final long serialVersionUID = 47L;
	
	// Constructors
	public CellContent(){
		this.highlighted = false;
		this.associatedFile = null;
	}
	
	/**
	 * The entry starts unhighlighted and with no file; toString returns the title as given.
	 */
	public CellContent(String entry, int hierarchy){
		this.title = entry;
		this.hierarchy = hierarchy;
		this.highlighted = false;
		this.associatedFile = null;
	}
	
	// Getters and Setters
	public void setHierarchy(int hierarchy){
		this.hierarchy = hierarchy;
	}
	
	public int getHierarchy(){
		return this.hierarchy;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public void setHighlighted(boolean isTrue){
		highlighted = isTrue;
	}
	
	public boolean isHighlighted(){
		return this.highlighted;
	}
	
	public boolean hasAssociatedFile(){
		if(associatedFile != null) return true;
		else return false;
	}
	
	public File getAssociatedFile(){
		return this.associatedFile;
	}
	
	public void setAssociatedFile(File file){
		this.associatedFile = file;
	}
	
	// toString method
	@Override
	public String toString(){
		return title;
	}
}
