/*
 * Modal editor for one entry of an InfoListModel, picked by index. The constructor lays out a
 * title field and a hierarchy field filled from that entry, then shows itself, so it blocks until
 * closed. Save, or Enter typed in either field, writes both fields back through updateContent and
 * closes. Cancel or Escape closes without changes.
 */
package ui;

import datalogic.CellContent;
import datalogic.InfoListModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class TitleEditDialog extends JDialog implements KeyListener {
    private int index;
    private InfoListModel inListModel;
    private final JTextField titleField;
    private final JTextField hierarchyField;
    
    public TitleEditDialog(JFrame parent, final InfoListModel ilm, int ind){
        super(parent, true);
        /* Initial steps */
        this.index = ind;
        this.inListModel = ilm;
        this.setTitle("Edit entry");
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        GridBagLayout layout = new GridBagLayout();
        this.setLayout(layout);
        
        /* Components */
        JPanel buttonPanel = new JPanel();
        JPanel spacerPanel = new JPanel();
        titleField = new JTextField(30);
        hierarchyField = new JTextField(3);
        JLabel titleLabel = new JLabel("Title");
        JLabel hierarchyLabel = new JLabel("Hierarchy");
        JButton okButton = new JButton("Save");
        JButton cancelButton = new JButton("Cancel");
        
        /* Spacer between the buttons */
        spacerPanel.setPreferredSize(new Dimension(20,20));
        
        /* Add all components to dialog */
        add(titleLabel);add(hierarchyLabel);
        add(titleField);add(hierarchyField);
        buttonPanel.add(okButton);
        buttonPanel.add(spacerPanel);buttonPanel.add(cancelButton);
        add(buttonPanel);
        
        /* Set the old values to the TextFields */
        titleField.setText(inListModel.getElementAt(index).toString());
        // Boxed so toString can fill the text field; for example, hierarchy 2 shows as "2".
        Integer hierarchy = inListModel.getElementAt(index).getHierarchy();
        hierarchyField.setText(hierarchy.toString());
        
        /* Position them */
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5,5,5,5);
        layout.setConstraints(titleLabel, gbc);
        
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(5,5,5,5);
        layout.setConstraints(titleField, gbc);
        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new Insets(5,5,5,5);
        layout.setConstraints(hierarchyLabel, gbc);
        
        gbc.gridx = 1;
        gbc.gridy = 1;
        // WEST keeps the narrow hierarchy field at the left of its cell; anchor stays WEST until
        // it is reset to CENTER for the button panel.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5,5,5,5);
        layout.setConstraints(hierarchyField, gbc);
        
        gbc.gridx = 0;
        gbc.gridy = 2;
        // Spans both columns so the button row is centered under the labels and fields.
        gbc.gridwidth = 2;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5,5,5,5);
        layout.setConstraints(buttonPanel, gbc);
        
        /* Size and position of the dialog */
        this.setSize(430, 150);
        this.setLocationRelativeTo(null);
        
        /* Adding action listeners to buttons */
        okButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent av) {
                updateContent(titleField.getText().trim());
                dispose();
            }   
        });
        cancelButton.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent av) {
                dispose();
            }   
        });
        
        /* Set key listeners */
        titleField.addKeyListener(this);
        hierarchyField.addKeyListener(this);
        
        /* Show the dialog */
        pack();
        // The dialog is modal, so this call blocks the constructor and its caller until the dialog
        // is disposed.
        this.setVisible(true);
        this.setFocusable(true);
    }
    
    /* Apply changes to the underlying list */
    private void updateContent(String title){
        CellContent cc = inListModel.getElementAt(index);
        cc.setTitle(title);
        try {
            cc.setHierarchy(Integer.parseInt(hierarchyField.getText().trim()));
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Must input integer number\non hierarchy.");
        }
        inListModel.callUpdate(index, index);
    }
    
    /* KeyListener methods */
    @Override
    public void keyTyped(KeyEvent kevt) {
        // A typed Enter arrives as the newline char, value 10, which equals VK_ENTER; Escape
        // arrives as char 27, equal to VK_ESCAPE, so comparing chars with these key codes works.
        if(kevt.getKeyChar() == KeyEvent.VK_ENTER){
            updateContent(titleField.getText().trim());
            this.dispose();
        }
        if(kevt.getKeyChar() == KeyEvent.VK_ESCAPE){
            this.dispose();
        }
    }
    /**
     * Only keyTyped acts.
     */
    @Override
    public void keyPressed(KeyEvent kevt) {
        // Do nothing
    }
    @Override
    public void keyReleased(KeyEvent kevt) {
        //Do nothing
    }
}
