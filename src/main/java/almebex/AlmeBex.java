/*
 * Builds the main window: a Swing panel holding a reorderable list of titled entries, each with a
 * hierarchy level, a highlight flag and an optional file on disk. The panel owns one InfoListModel
 * shown through a JList, and toolbar, menu and context-menu actions call the public methods here,
 * which edit the model and then fire updates so rows repaint. Entries move by drag-and-drop, where
 * importData inserts the copies first and exportDone then deletes the originals using the recorded
 * drop index. Lists are saved to .dat files by Java serialization and exported to indented text,
 * and titles can be numbered by level or used to rename their linked files.
 */
package almebex;

import datalogic.CellContent;
import datalogic.InfoListModel;
import datalogic.ReadWriteIni;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import ui.CellSpace;
import ui.ColorScheme;
import ui.ContextMenu;
import ui.MenuBar;
import ui.PreferencesDialog;
import ui.SideToolBar;
import ui.TitleEditDialog;
import ui.TopToolBar;

public class AlmeBex extends JPanel{
	private static JFrame frame;
	private InfoListModel inListModel;
	private JList uiList;
	/**
	 * Flavor for moves inside the list; CellContentSelection compares flavors by reference, so
	 * only this exact instance matches.
	 */
	private DataFlavor cellContentFlavor;
	private TopToolBar topBar;
	private SideToolBar sideBar;
	/**
	 * Rebuilt from posDigitsNumber: 2 gives "%02d", which prints position 3 as "03".
	 */
	private String positionsFormat;
	/**
	 * Major Java version, filled in by getJavaVersion before anything else runs in the
	 * constructor.
	 */
	private int javaVersion;
	private CellSpace renderer;
	private ColorScheme colorScheme;
	private int posDigitsNumber;

	public AlmeBex(){
		super(new BorderLayout());
		getJavaVersion();
		File iniFile = new File("./config/properties.ini");
		ReadWriteIni rwi = new ReadWriteIni(iniFile);
		rwi.readIni();
		this.posDigitsNumber = 1;
		// Falls back to one digit. If the ini file could not be read, getProperty returns null and
		// the Integer conversion throws, which is printed and ignored. A missing key gets "1" from
		// the ini defaults.
		try{
			posDigitsNumber = new Integer(rwi.getProperty("digitsNumber"));
		} catch(Exception ex){
			System.out.println(ex);
		}
		uiList = new JList();
		inListModel = new InfoListModel();
		uiList.setModel(inListModel);
		positionsFormat = "%0" + posDigitsNumber + "d";
		cellContentFlavor = new DataFlavor(CellContent.class, "CellContent");
		uiList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		uiList.setDropMode(DropMode.INSERT);
		// Dragging is turned on only when a display is present, because enabling drag throws
		// HeadlessException in a headless environment.
		uiList.setDragEnabled(!GraphicsEnvironment.isHeadless());
		uiList.setTransferHandler(new TransferHandler() {
			// Used for moving entries by drag-and-drop
			int dropIndex;
			// sourceIndices is written by createTransferable and dropIndex by importData.
			// exportDone runs after both and reads them to find the originals.
			int[] sourceIndices;

		    public int getSourceActions(JComponent c) {
		        return TransferHandler.MOVE;
		    }
		    protected Transferable createTransferable(JComponent c) {
		       JList list = (JList) c;
		       // getSelectedIndices returns indices in ascending order, which exportDone relies on
		       // when it removes entries from the end.
		       sourceIndices = list.getSelectedIndices();
		       ArrayList<CellContent> valuesList = new ArrayList<CellContent>();
		       if(javaVersion < 7){
		    	   for(int i = 0; i < list.getSelectedValues().length; i++){
			    	   valuesList.add((CellContent) list.getSelectedValues()[i]);
			       }
		       } else{
		    	   for(int i = 0; i < list.getSelectedValues().length; i++){
			    	   valuesList.add((CellContent) list.getSelectedValues()[i]);
			       }
			       
		       }       
		       // The selected entries travel inside CellContentSelection, and importData reads
		       // them back through cellContentFlavor.
		       return new CellContentSelection(valuesList);
		    }
		    // After a move, the dropped copies start at dropIndex, so every original at or past
		    // that point has shifted down by the number of moved entries. For example, sources
		    // {1,2} dropped at 0 become copies at 0 and 1, and the originals are now at 3 and 4.
		    // Removal then goes 4 and then 3, working from the end so the lower indices stay
		    // valid.
		    protected void exportDone(JComponent c, Transferable t, int action) {
		        if (action == TransferHandler.MOVE) {
		        	InfoListModel currListModel = (InfoListModel) uiList.getModel();
		        	for(int i = 0; i < sourceIndices.length; i++){
			        	if(sourceIndices[i] >= dropIndex){
			        		sourceIndices[i] = sourceIndices[i] + sourceIndices.length;
			        	}
			        }
		        	for (int i = sourceIndices.length -1; i > -1; i--){
		        		currListModel.removeElementAt(sourceIndices[i]);
		        	}
		        }
		    }
		    // Accepts entries from this list or a file list from the desktop, but only over a real
		    // insert position; an index of -1 means there is no valid location.
		    public boolean canImport(TransferHandler.TransferSupport support) {
		    	if(!support.isDataFlavorSupported(cellContentFlavor)
			      && !support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
		  		return false;
		  	}
		  	JList.DropLocation dl = (JList.DropLocation)support.getDropLocation();
		  	if(dl.getIndex() == -1){
		  		return false;
		  	}
		        return true;
		    }
		    public boolean importData(TransferHandler.TransferSupport support) {
		  	if(!support.isDataFlavorSupported(cellContentFlavor)
		  	   && !support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
		  		return false;
		  	}
		  	JList.DropLocation dl = (JList.DropLocation)support.getDropLocation();
		  	if(dl.getIndex() == -1){
		  		return false;
		  	}
		  	ArrayList<DataFlavor> flavList = new ArrayList<DataFlavor>();
		  	flavList.addAll(Arrays.asList(support.getDataFlavors()));
		  	// The panel's own entries take precedence. They are inserted in their original order
		  	// starting at the drop index, and the first inserted entry is then selected.
		  	if(flavList.contains(cellContentFlavor)){
		  		Transferable trans = support.getTransferable();
		  		ArrayList<CellContent> ccl = null;
		  		try{
		  			ccl = (ArrayList<CellContent>) trans.getTransferData(cellContentFlavor);
		  		} catch (Exception ex) {
		  			JOptionPane.showMessageDialog(null, "Drop not possible.");
		  			return false;
		  		}
		  		InfoListModel currListModel = (InfoListModel) uiList.getModel();
		  		if(ccl != null){
		  			for(int i = 0; i < ccl.size(); i++){
		  				currListModel.add(dl.getIndex() + i, ccl.get(i));
		  			}
		  			uiList.setSelectedIndex(dl.getIndex());
		  			// Recording the drop index here is what lets exportDone tell which originals
		  			// shifted.
		  			dropIndex = dl.getIndex();
		  			return true;
		  		}
		  		return false;
		  	} else if(flavList.contains(DataFlavor.javaFileListFlavor)){
		  		CellContent cc = null;
		  		Transferable trans = support.getTransferable();
		  		try{
		  			List<File> files = (List<File>) trans.getTransferData(DataFlavor.javaFileListFlavor);
		  			for(int i = 0; i < files.size(); i++){
		  				File file = files.get(i);
		  				cc = new CellContent(file.getName(), 0);
		  				cc.setAssociatedFile(file);
			  			inListModel.add(dl.getIndex() + i, cc);
			  			uiList.setSelectedIndex(dl.getIndex());
			  		}
		  		} catch (Exception ex) {
		  			JOptionPane.showMessageDialog(null, "Drop not possible.");
		  			return false;
		  		}
		  		dropIndex = dl.getIndex();
	  			return true;
		  	}
		  	else{
		  		return false;
		  	}
		    }
		});
		this.colorScheme = new ColorScheme();
		this.colorScheme.loadScheme();
		this.renderer = new CellSpace(inListModel, 20, colorScheme);
		uiList.setCellRenderer(renderer);
		uiList.addMouseListener(new MouseAdapter(){
			public void mouseClicked (MouseEvent event){
				// A double click opens the title editor for the entry under the pointer. A right
				// click first selects that entry so the context menu acts on it.
				if(event.getClickCount() == 2){
          int ind = uiList.locationToIndex(event.getPoint());
          new TitleEditDialog(frame, inListModel, ind);
        } else if (SwingUtilities.isRightMouseButton(event)){
        	int ind = uiList.locationToIndex(event.getPoint());
        	uiList.ensureIndexIsVisible(ind);
        	uiList.setSelectedIndex(ind);
        	ContextMenu contMenu = new ContextMenu(AlmeBex.this, AlmeBex.frame, ind);
        	contMenu.show(event.getComponent(), event.getX(), event.getY());
        }
			}
		});
		this.topBar = new TopToolBar(this);
		add(topBar, BorderLayout.NORTH);
		this.sideBar = new SideToolBar(this);
		add(sideBar, BorderLayout.WEST);
		JScrollPane listScroll = new JScrollPane();
		listScroll.setViewportView(uiList);
		add(listScroll, BorderLayout.CENTER);
		// The panel starts out with sample content rather than an empty list.
		testInitContent();
		 
	}
	
	/**
	 * For example, "1.8.0_292" loses its "1." prefix to become "8.0_292", and the first run of
	 * digits gives 8; "17.0.2" gives 17.
	 */
	private void getJavaVersion(){
		// Major version from "1.x.y" or "x.y.z" style version strings
		String version = System.getProperty("java.version");
		if(version.startsWith("1.")){
			version = version.substring(2);
		}
		version = version.split("[^0-9]")[0];
		javaVersion = new Integer(version);
	}
	
	public InfoListModel getInfoListModel(){
		return inListModel;
	}
	
	public JList getUIList(){
		return uiList;
	}
	
	public void setPosDigitsNumber(int posDigitsNumber){
		this.posDigitsNumber = posDigitsNumber;
		this.positionsFormat = "%0" + posDigitsNumber + "d";
	}
	
	/**
	 * With no selection, the new "New" entry goes to the end of the list. Otherwise it goes right
	 * after the first selected entry. Either way it is created at hierarchy 0, whatever its
	 * neighbours' levels are.
	 */
	public void addNewEntry(){
		int index;
		if(uiList.isSelectionEmpty()){
			index = inListModel.getSize();
			CellContent cc = new CellContent("New", 0);
			inListModel.add(index, cc);
		} else {
			index = uiList.getSelectedIndex();
			CellContent cc = new CellContent("New", 0);
			inListModel.add(index + 1, cc);
		}
	}
	
	/**
	 * Removes from the highest selected index down, so each removal leaves the remaining lower
	 * indices valid.
	 */
	public void removeEntry(){
		if(uiList.isSelectionEmpty()){
			JOptionPane.showMessageDialog(null, "Select at least one entry.");		
		} else {
			int[] indices = uiList.getSelectedIndices();
			for (int i = indices.length-1; i > -1; i--) inListModel.removeElementAt(indices[i]);
		}
	}
	
	public void clearAll(){
		inListModel.clear();
	}
	
	private void setHierarchy(int index, int quantity){
		inListModel.get(index).setHierarchy(quantity);
	}
	
	/**
	 * Lower numbers mean higher levels. This moves the first selected entry one level up by
	 * decrementing its value, stops at 0, and then fires a change event for every row.
	 */
	public void increaseHierarchy(){
		int index;
		if(uiList.isSelectionEmpty()){
			JOptionPane.showMessageDialog(null, "Select one entry.");
			return;
		}
		index = uiList.getSelectedIndex();
		if(inListModel.get(index).getHierarchy() > 0){
			setHierarchy(index, inListModel.get(index).getHierarchy()-1);
			inListModel.callUpdate(0, (inListModel.getSize() - 1));
		}
	}
	
	/**
	 * Moves the entry one level deeper only when the entry above sits at the same or a deeper
	 * level, so an entry can be at most one level below its predecessor, and the first entry never
	 * moves. For example, an entry at 1 below one at 2 becomes 2, while an entry at 1 below one at
	 * 0 stays at 1.
	 */
	public void decreaseHierarchy(){
		int index;
		if(uiList.isSelectionEmpty()){
			JOptionPane.showMessageDialog(null, "Select one entry.");
			return;
		}
		index = uiList.getSelectedIndex();
		if(index != 0){
			int entryHierarchy = inListModel.get(index).getHierarchy();
			int previousEntryHierarchy = inListModel.get(index-1).getHierarchy();
			if((entryHierarchy == previousEntryHierarchy) || previousEntryHierarchy - entryHierarchy >= 1){
				setHierarchy(index, inListModel.get(index).getHierarchy()+1);
			}
		}
		inListModel.callUpdate(0, (inListModel.getSize() - 1));
	}
	
	/**
	 * Appends six entries, "Item 1" to "Item 6", all at hierarchy 0, and marks the first one as
	 * highlighted.
	 */
	public final void testInitContent(){
			for(int i = 1; i < 7; i++){
				inListModel.addElement(new CellContent("Item " + i, 0));
				inListModel.get(0).setHighlighted(true);
			}
	}
	
	public void showPreferencesDialog(){
		PreferencesDialog pd = new PreferencesDialog(this, this.colorScheme, this.renderer);
		pd.setVisible(true);
	}
	
	public void newDefaultColorScheme(){
		
	}
	
	/**
	 * Numbering starts at the first entry's own level, so the list needs at least one entry
	 * because get(0) is read first. Titles are prefixed in place, and removePositionsToTitle
	 * strips these prefixes again.
	 */
	public void addPositionsToTitle(){
		countMinorHierarchy(0, inListModel.get(0).getHierarchy(), "");
		inListModel.callUpdate(0, (inListModel.getSize() - 1));
	}
	
	// Numbers the entries of one hierarchy level, recursing into deeper levels; returns the next unprocessed index
	private int countMinorHierarchy(int currentIndex, int prevHier, String leaders){
		int j = currentIndex;
    int k = 1;
    // Example with levels 0,1,1,0 and format "%01d": entry 0 gets "1. ". Entries 1 and 2 are
    // handled by a recursive call with leaders "1.", which gives them "1.1. " and "1.2. " and
    // returns 3 on meeting level 0. Entry 3 then gets "2. ". The loop ends at the first entry
    // shallower than prevHier, which belongs to a caller.
    while (j < inListModel.getSize() && inListModel.getElementAt(j).getHierarchy() >= prevHier) {
    	if(inListModel.getElementAt(j).getHierarchy() > prevHier){
    		// The leaders use k-1, which is the number of the last entry numbered at this level,
    		// the parent of the deeper run.
    		j = countMinorHierarchy(j, inListModel.getElementAt(j).getHierarchy(), leaders + (k-1) + ".");
      }
      // Checked again because the recursive call may have used up the rest of the list or stopped
      // at a shallower entry.
      if(j < inListModel.getSize() && inListModel.getElementAt(j).getHierarchy() >= prevHier){
      	String oldTitle = inListModel.getElementAt(j).getTitle();
      	if(!leaders.equals("")){
      		inListModel.getElementAt(j).setTitle(leaders + String.format(positionsFormat, k) + ". " + oldTitle);
      	} else {
      		inListModel.getElementAt(j).setTitle(String.format(positionsFormat, k) + ". " + oldTitle);
      	}
      	prevHier = inListModel.getElementAt(j).getHierarchy();
        j++;
        k++;
      }
    }
		return j;
	}
	
	public void removePositionsToTitle(){
		for (int i = 0; i < inListModel.getSize(); i++){
			String oldTitle = inListModel.getElementAt(i).getTitle();
			// Strips every leading run of digits followed by a dot and optional spaces, so "1.2.
			// Task" becomes "Task"; titles without such a prefix are left unchanged.
			String newTitle = oldTitle.replaceFirst("^(\\d+\\. *)+", "");
			inListModel.getElementAt(i).setTitle(newTitle);
		}
		inListModel.callUpdate(0, (inListModel.getSize()-1));
	}
	
	/**
	 * Appends ".dat" unless the name's last three characters already read "dat" in any case, so
	 * "notes" is saved as notes.dat. The entries are copied into a plain ArrayList, which is the
	 * type loadList casts to and its class filter allows.
	 */
	public boolean saveList(String name, String dir){
		try{
			ArrayList<CellContent> serList = new ArrayList<CellContent>();
			for(int i = 0; i < inListModel.getSize(); i++) {
				CellContent cc = inListModel.get(i);
				serList.add(cc);
			}
			File file;
			if(getFileExtension(name).equalsIgnoreCase("dat")){
				file = new File(dir + "/" + name);
			} else {
				file = new File(dir + "/" + name + ".dat");
			}
			FileOutputStream fs = new FileOutputStream(file);
			ObjectOutputStream os = new ObjectOutputStream(fs);
			os.writeObject(serList);
			os.close();
			return true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "List could not be saved.");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The stream resolves only ArrayList, CellContent and File; any other class or a proxy makes
	 * reading fail with InvalidClassException, which ends in the error dialog. The model is
	 * cleared only after the whole list has been read, so a failed load leaves the current list as
	 * it was.
	 */
	public boolean loadList(String name, String dir){
		try{
			FileInputStream fis = new FileInputStream(dir + "/" + name);
      ObjectInputStream ois = new ObjectInputStream(fis) {
      	@Override
      	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
      		String className = desc.getName();
      		if(!className.equals(ArrayList.class.getName())
      		   && !className.equals(CellContent.class.getName())
      		   && !className.equals(File.class.getName())){
      			throw new InvalidClassException(className, "Unexpected class in list file");
      		}
      		return super.resolveClass(desc);
      	}
      	@Override
      	protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
      		throw new InvalidClassException("Unexpected proxy class in list file");
      	}
      };
      ArrayList<CellContent> serList = (ArrayList<CellContent>) ois.readObject();
      inListModel.clear();
      for(int i = 0; i < serList.size(); i++){
      	inListModel.addElement(serList.get(i));
      }
      ois.close();
			return true;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"List could not be loaded.");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Writes one line per entry, indented four spaces per hierarchy level, with a blank line
	 * before each highlighted entry. A chosen name that does not end in "txt" gets ".txt"
	 * appended.
	 */
	public void printListToFile(){
		JFileChooser fileChooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("TXT files", "txt");
		fileChooser.setFileFilter(filter);
		int returnVal = fileChooser.showSaveDialog(getParent());
		if(returnVal == JFileChooser.APPROVE_OPTION) {
		  File file = fileChooser.getSelectedFile();
		  if(!getFileExtension(file.getName()).equalsIgnoreCase("txt")){
		  	file = new File(file.getAbsolutePath() + ".txt");
		  }
		  try{
		  	FileWriter fw = new FileWriter(file);
		  	PrintWriter pw = new PrintWriter(fw);
		  	for(int i = 0; i < inListModel.getSize(); i++){
       		String out = "";
			 		CellContent cc = inListModel.get(i);
			 		if(cc.isHighlighted()){
			 			pw.println("");
			 		}
			 		if(cc.getHierarchy() > 0) {
				 		for(int j = 0; j < cc.getHierarchy(); j++){
				 			out+="    ";
				 		}	
				 	}
			 		out+=cc.toString();
			 		pw.println(out);
			 	}
        pw.flush();
        pw.close();
			}catch(IOException E){
				JOptionPane.showMessageDialog(null, "List could not be saved.");
			}
		} 
	}
	
	/**
	 * Returns the last three characters without checking for a dot: "list.dat" gives "dat", and
	 * names shorter than three characters come back whole.
	 */
	public String getFileExtension(String str){
		int len = str.length();
		if(len < 3){
			return str;
		}
		str = str.substring(len-3);
		return str;
	}
	
	public JFrame getFrame(){
		return frame;
	}
	
	/**
	 * Resets the list to the same sample entries the panel starts with.
	 */
	public void newList(){
		this.inListModel.clear();
		this.testInitContent();
	}
	
	/**
	 * Passes the chosen file's name and its directory separately, and loadList joins them with
	 * "/".
	 */
	public void openList(){
		JFileChooser chooser = new JFileChooser();
  	FileNameExtensionFilter filter = new FileNameExtensionFilter("DAT Files", "dat");
  	chooser.setFileFilter(filter);
  	int returnVal = chooser.showOpenDialog(this.frame);
  	if(returnVal == JFileChooser.APPROVE_OPTION) {
    	System.out.println("You chose to load this file: " + chooser.getSelectedFile().getName());
    	System.out.println("Current directory: " + chooser.getCurrentDirectory());
    	loadList(chooser.getSelectedFile().getName(), chooser.getCurrentDirectory().toString());
  	}	
	}
	
	/**
	 * The chosen name may lack an extension; the two-argument saveList adds ".dat" when needed.
	 */
	public void saveList(){
		JFileChooser chooser = new JFileChooser();
  	FileNameExtensionFilter filter = new FileNameExtensionFilter("DAT Files", "dat");
  	chooser.setFileFilter(filter);
  	int returnVal = chooser.showSaveDialog(this.frame);
  	if(returnVal == JFileChooser.APPROVE_OPTION) {
    	System.out.println("You chose to save this file: " + chooser.getSelectedFile().getName());
    	System.out.println("Current directory: " + chooser.getCurrentDirectory());
    	saveList(chooser.getSelectedFile().getName(), chooser.getCurrentDirectory().toString());
  	}
	}
	
	// Cuts str off at the last occurrence of removeStr
	private String removeSubstring(String str, String removeStr){
		// For example, the path "docs/a.txt" with "a.txt" yields "docs/", the parent path with its
		// trailing separator; when there is no match, str is returned unchanged.
		int start = str.lastIndexOf(removeStr);
		int end = str.length();
		StringBuilder sb = new StringBuilder(str);
		if(start != -1){
			str = sb.delete(start, end).toString();
			return str;
		} else{
			return str;
		}
	}
	
	/**
	 * Renames the entry's file to the entry's current title in the same directory, then links the
	 * entry to the new path. Returns false if the file no longer exists or the rename fails. The
	 * caller must make sure the entry has a file, since the file is used without a null check.
	 */
	private boolean renameFile(int index){
		File file = inListModel.get(index).getAssociatedFile();
		if(file.exists()){
			System.out.println(removeSubstring(file.getPath(),file.getName()));
			File renamed = new File(removeSubstring(file.getPath(), file.getName()) + inListModel.get(index).getTitle());
			if(!file.renameTo(renamed)) return false;
			inListModel.get(index).setAssociatedFile(renamed);
			return true;
		} else{
			return false;
		}
	}
	
	private boolean allEntriesHaveAssociatedFiles(){
		for(int i = 0; i < inListModel.getSize(); i++){
			if(!inListModel.get(i).hasAssociatedFile())
				return false;
		}
		return true;
	}
	
	/**
	 * Every entry must have a file before any of them is touched. Renaming then stops at the first
	 * failure, which leaves earlier renames applied and shows no message.
	 */
	public boolean renameAllFiles(){
		if(!allEntriesHaveAssociatedFiles()){
			JOptionPane.showMessageDialog(null, "All entries are not files.");
			return false;
		} else{
			for(int i = 0; i < inListModel.getSize(); i++){
				if(!renameFile(i)) return false;
			}
			JOptionPane.showMessageDialog(null, "All files renamed.");
			return true;
		}	
	}
	
	public void exitApp(){
		frame.dispose();
	}
	
	/**
	 * Carries dragged entries within this process. It offers only cellContentFlavor and hands back
	 * the same list object it was built with.
	 */
	class CellContentSelection implements Transferable{
		
		private ArrayList<CellContent> elementList;
		
		CellContentSelection(ArrayList<CellContent> el) {
        elementList = el;
      }
		
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
			if(isDataFlavorSupported(flavor)){
				return elementList;
			}else{
	  		throw new UnsupportedFlavorException(flavor);
	  	}
	  }
		
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			if(flavor == cellContentFlavor){
      	return true;
      }else{
        return false;
      }
    }
	  public DataFlavor[] getTransferDataFlavors(){
	  	DataFlavor[] flavors = {cellContentFlavor};
	  	return flavors;
	  }
	}

	private static void createAndShowGUI() {
        // Set up the window.
        frame = new JFrame("AlmeBex");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The size set here is replaced by the pack call below, which sizes the frame to its
        // contents' preferred size.
        frame.setSize(300, 300);
        frame.setLocationRelativeTo(null);
        
        // Setting image
        ImageIcon mainIcon = new ImageIcon("./images/main-icon.png");
        frame.setIconImage(mainIcon.getImage());
        
        // Set up the content pane.
        AlmeBex mainInstance = new AlmeBex();
        // frame is assigned above before the panel is created, and the panel's mouse handlers and
        // getFrame read this static field.
        MenuBar menuBar = new MenuBar(mainInstance);
        frame.setJMenuBar(menuBar);
        JComponent newContentPane = mainInstance;
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);
        // Display the window.
        frame.pack();
        frame.setVisible(true);
	
    }
 
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // The whole GUI is built on the Swing event thread. Setting swing.boldMetal to false makes
        // the Metal look and feel use plain fonts instead of bold ones.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                UIManager.put("swing.boldMetal", Boolean.FALSE);
                createAndShowGUI();
            }
        });
    }
}
