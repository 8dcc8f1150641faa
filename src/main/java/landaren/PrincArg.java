/*
 * Drives an interactive Swing plot for a polynomial of degree at most four. The user sets it by
 * roots (typed in a chooser frame, or up to four clicks on the canvas), or by five coefficients,
 * picks a shape and two radii, then presses Plot. One Swing Timer, handled in actionPerformed
 * together with every button and menu item, either feeds 360 successive points from ArgModel to
 * ArgCanvas or, when the second radius index exceeds the first, asks the canvas for a sequence of
 * images at growing radii. ArgModel holds the polynomial and radii, and update() copies that state
 * back into the combo boxes and both chooser frames. init() must run first, because it builds
 * every widget the listeners touch.
 */
package landaren;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Applet to illustrate the Principle of the Argument
 */
public class PrincArg extends JFrame  implements ActionListener, ItemListener, MouseListener, KeyListener,ComponentListener   
	{
	Graphics g;
	Cursor hand;
	Cursor def;
	
	Character upC;
	Character downC;
	Character rightC;
	Character leftC;
	Character pi;
	
	JButton Reset;
	JButton HClose; // closes help applet
	JButton MClose; // closes message applet
	JButton Plot;
	JButton Pause;
	
	JButton ZoomIn;
	JButton ZoomOut;
	
	// Choosing the polynomial graphically or  by coefficients
	JLabel pLabel;
	JButton cRootButton;
	JButton cCoeffButton;
	JButton clearButton;
	
	// Choosing the polynomial by roots
	JLabel aLabel;
	JLabel bLabel;
	JLabel cLabel;
	JLabel dLabel;
	JTextField aField;
	JTextField bField;
	JTextField cField;
	JTextField dField;
	
	// Choosing the polynomial by coefficients
	JLabel p1Label;
	JLabel p2Label;
	JLabel p3Label;
	JLabel p4Label;
	JLabel p5Label;
	
	JTextField p1Field;
	JTextField p2Field;
	JTextField p3Field;
	JTextField p4Field;
	JTextField p5Field;
	
	JButton rootButton;
	JButton coeffButton;
	
	JComboBox sChoice; // allows the state of the system to be changed
	JComboBox r1Choice; // allows the value of the initial radius to be chosen
	JComboBox r2Choice; // allows the value of the final radius to be chosen
	JComboBox nChoice; // allows the numbers of zeros of the polynomial to be chosen 
	
	JPanel acontrol;
	JPanel bcontrol;
	
	JPanel ccontrol;
	
	JEditorPane helpPane; // displays help screen
	JEditorPane mPane; // display error messages
	
	JMenuBar mBar;
	
	JMenu fileMenu;
	JMenu helpMenu;
	JMenu sizeMenu;
	JMenu colMenu;
	JMenuItem exitItem;
	JMenuItem helpItem;
	JMenuItem normItem;
	JMenuItem bigItem;
	JMenuItem hugeItem;
	JMenuItem backItem;
	JMenuItem foreItem;
	JMenuItem highItem;
	JMenuItem h2Item;

	JFrame aFrame; // Major frame, has controls and holds canvas
	JFrame hFrame; // help frame
	JFrame mFrame; // message frame
	
	
	JFrame rootFrame;  // choose roots of polynomial
	JFrame polyFrame;  // choose coefficients of polynomial

	ArgCanvas argPic;
	ArgModel model;
	
	Font f1,f2;
	
	int  sizeChosen;           // what font size is chosen
	/**
	 * In a single plot it counts points, 0 to 359. In an animation it counts frames, 0 to
	 * noPlots-1.
	 */
	int t; // to count through plotted points
	/**
	 * Set only when Plot starts an animation: ten frames for each step of the combo index between
	 * the two radii.
	 */
	int noPlots; // number of domain sets to be plotted
	/**
	 * Ranges from 0 to 4. It is the slot for the next clicked root, the count passed to
	 * model.setRoots, and the nChoice index that update() selects, where 0 is the prompt entry.
	 */
	int noZeros; // no of requested zeros of polynomial

	/**
	 * Fixed at four slots. Only the first noZeros are handed to the model, and entries above that
	 * may keep older values.
	 */
	Complex[] zeros=new Complex[4];
	/**
	 * Goes true in startFlowing and false in stopFlowing, and stays true while paused. That is
	 * what lets Pause resume a run.
	 */
	boolean working;
	/**
	 * Chosen when Plot is pressed, and it decides which branch each timer tick takes.
	 */
	boolean animating;
	
	Color back;
	Color fore;
	Color high;
	Color high2;
	
	/**
	 * Shared text buffer: alert() wraps it for the message frame, and addHelp() overwrites it with
	 * the help page.
	 */
	String message;
	/**
	 * Six lowercase hex digits for the foreground colour, rebuilt by colours() and used in the
	 * HTML FONT tags.
	 */
	String tCol;
	
	private javax.swing.Timer timer;
    /**
     * Tick period in milliseconds for a single plot. Animations switch the timer to 50.
     */
    private int delay;

	
	/**
	 * Sets up all state and windows, and must be called once before any listener can fire. Fields
	 * are null until it runs. Order matters: colours come from initChoices, the model must exist
	 * before initframe reads its polynomial string, argPic must exist before initframe adds it,
	 * and fonts/colours need every widget built. It ends by syncing widgets with update() and
	 * showing aFrame.
	 */
	public void init() {
		
		g=getGraphics();
		
		upC = new Character('\u21d1');
		downC = new Character('\u21d3');
		rightC= new Character('\u21d2');
		leftC= new Character('\u21d0');
		working=false;
		animating=false;

		pi= new Character('\u03c0');
		hand= new Cursor(Cursor.HAND_CURSOR);
		def= new Cursor(Cursor.DEFAULT_CURSOR);
		
		noZeros=0;
		// All four slots start at zero, so update() can display them before any root is chosen.
		zeros[0]=new Complex(0,0); zeros[1]=new Complex(0,0);
		zeros[2]=new Complex(0,0); zeros[3]=new Complex(0,0);
		
		// Must come before the frames are built, since back, fore, high and high2 are read below.
		initChoices();
		message="Hello";
		aFrame=new JFrame("Principle of the argument");
        hFrame= new JFrame("Information");
        helpPane=new JEditorPane();
        helpPane.setEditable(false);
		helpPane.setContentType("text/html");
		hFrame.getContentPane().add(new JScrollPane(helpPane));
		hFrame.setSize(700,500);
		hFrame.setResizable(true);
		hFrame.setVisible(false); 
		
		rootFrame=new JFrame("Choose roots of the polynomial");
		rootFrame.setSize(300,300);
		rootFrame.setResizable(true);
		rootFrame.setVisible(false); 
	
		polyFrame=new JFrame("Choose polynomial");
		polyFrame.setSize(300,300);
		polyFrame.setResizable(true);
		polyFrame.setVisible(false); 
	
		// Runs before update(), which writes into the fields this creates.
		initChooseFrames();
		
		f1 = new Font("SansSerif", Font.BOLD, 14);
		f2 = new Font("SansSerif", Font.PLAIN, 14);
		
		getContentPane().setBackground(back);

		HClose=new JButton("Close");
		HClose.setMnemonic('c');
		HClose.addActionListener(this);
		
		MClose=new JButton("Close");
		MClose.setMnemonic('c');
		MClose.addActionListener(this);

		// argPic receives the same model instance, so later model changes show up on the canvas
		// without reassignment.
		model= new ArgModel();
		argPic=new ArgCanvas(back,high,model);
		
		// initframe also creates mFrame, which the listener and close-operation lines below depend
		// on.
		initframe();
		fonts();
		colours();
		
		// Every frame reports to componentHidden, which disposes a hidden auxiliary frame and
		// redraws aFrame.
		getContentPane().addComponentListener(this);
		aFrame.addComponentListener(this);
		mFrame.addComponentListener(this);
		hFrame.addComponentListener(this);
		polyFrame.addComponentListener(this);
		rootFrame.addComponentListener(this);
		
		aFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		hFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		mFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		polyFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		rootFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		
		hFrame.getContentPane().add("South",HClose);
		mFrame.getContentPane().add("South",MClose);
		addMouseListener(this);
		argPic.addMouseListener(this);
		delay =5;
		noPlots=0;
		// The same listener handles the timer ticks and the buttons. Ticks are told apart by their
		// source, so a button press during a run does not advance the plot.
		timer = new javax.swing.Timer(delay, this);
        // With no initial delay the first point is plotted as soon as the timer starts. Coalescing
        // merges queued ticks if drawing falls behind.
        timer.setInitialDelay(0); 
        timer.setCoalesce(true);

		// Hiding aFrame, updating and showing it again is the redraw pattern this class repeats
		// after a frame closes.
		aFrame.setVisible(false);
		update();
		aFrame.setVisible(true);
		
	}
	
	/**
	 * Starts timer - enabling plotting
	 */
	synchronized public void startFlowing() {
        // t is reset only when no run is in progress. So pressing Plot again mid-run, or resuming,
        // continues from the current t instead of restarting.
        if (!working){
            t=0;
            working=true;
        }
        if (!timer.isRunning()) {
            timer.start();

        }
    }
    
	/**
	 * Stops timer - disabling plotting 
	 */
    synchronized public void stopFlowing() {
        if (timer.isRunning()) {
            timer.stop();
        }
        working=false;
        update();
    }
    
    
    // mouse input
    

	/**
	 * Mouse input stops timer
	 */
    public void mouseClicked(MouseEvent e) {
            // A click on the frame or canvas ends the current run outright. The timer is stopped
            // and working cleared, so Pause cannot resume it.
            stopFlowing();
    }
    
	public void mouseEntered(MouseEvent e){};
	
	public void mouseExited(MouseEvent e){};
	
	
	/**
	 * Adds a root at the clicked point only while no run is ticking, fewer than four roots exist,
	 * and the canvas accepts the point. Each click re-sends all roots so far, so the model always
	 * matches zeros[0..noZeros-1].
	 */
	public void mousePressed(MouseEvent e) {
		Point xy=new Point(e.getX(),e.getY());
		if (!timer.isRunning()) {if  (noZeros<4) {if (argPic.onScreen(xy)) {
		zeros[noZeros]=argPic.getZed(xy);noZeros++ ;
		model.setRoots(zeros,noZeros);
		update();
		}}}}
		
	public void mouseReleased(MouseEvent e){ // resets cursor on canvas
			argPic.setCursor(def);
		}
	
	// component listener - refreshes the display when frames are hidden, moved, resized or shown
	
	   public void componentHidden(ComponentEvent e) {
	       if (e.getSource()==mFrame){
	    	   mFrame.dispose() ;
	    	   aFrame.setVisible(false);update();aFrame.setVisible(true);
	       }
	       if (e.getSource()==hFrame){
	    	   hFrame.dispose() ;
	    	   aFrame.setVisible(false);update();aFrame.setVisible(true);
	       }
	       if (e.getSource()==polyFrame){
	    	   polyFrame.dispose() ;
	    	   aFrame.setVisible(false);update();aFrame.setVisible(true);
	       }
	       if (e.getSource()==rootFrame){
	    	   rootFrame.dispose() ;
	    	   aFrame.setVisible(false);update();aFrame.setVisible(true);
	       }
	       }

	   public void componentMoved(ComponentEvent e) {
	       update();
	       }

	   public void componentResized(ComponentEvent e) {
	         
		   // The canvas recomputes its layout before update() repaints it.
		   argPic.reSize();update();
	    }

	
	   public void componentShown(ComponentEvent e) {
	         
	       argPic.reSize();update();
	    }
	   
   
	   
	   
	   
	   //keyboard input
   
	public void keyTyped(KeyEvent event) {
    }

	public void keyReleased(KeyEvent event) {
    }

	
	/**
	 * Any key press only resyncs widgets and repaints. No key changes model state.
	 */
	public void keyPressed(KeyEvent event) {
		update();
	}
	
	/**
	 * Single dispatcher for timer ticks, buttons, combo boxes and menu items. Sources are compared
	 * one by one, so a source matching none of them, such as r1Choice, does nothing. In a single
	 * plot each tick sends point model.next(t) to the canvas for t = 0..359. On the tick with t =
	 * 360 it stops, resets t and still calls plotNextPoint once more.
	 */
	public void actionPerformed(ActionEvent event) {
		if  (timer.isRunning() && event.getSource()==timer)
		{if (!animating) { if (t<360) {argPic.setZed(model.next(t));t++;}
		else {stopFlowing();t=0;}
		argPic.plotNextPoint();}
		else {if (t<noPlots) {argPic.formNextImage(r1Choice.getSelectedIndex()/10.+(r2Choice.getSelectedIndex()-r1Choice.getSelectedIndex())*t/(10.*noPlots));
			aFrame.getContentPane().repaint();
			
			t++;
			}
		else {stopFlowing();
			}}
		}
		
		// Plot function using settings
		if (event.getSource()==Plot) {
			// Roots collected by clicks or the root frame are pushed again, so a polynomial set
			// from coefficients is replaced only when noZeros is positive.
			if (noZeros>0) {model.setRoots(zeros,noZeros);pLabel.setText(model.getPolyString());}
			model.setState(sChoice.getSelectedIndex());
			try {
			// Combo index i stands for radius i/10, because initframe fills both lists with 0.0 …
			// 3.9. If either setter throws NumberFormatException, both radii fall back to 1.
			model.setRadius(r1Choice.getSelectedIndex()/10.);
			model.setRadius1(r2Choice.getSelectedIndex()/10.);
			}
			catch (NumberFormatException ex){
				model.setRadius(1.);model.setRadius1(1.);}
			model.setScale();
			// Radii stay locked during a run until Reset, Clear or a chooser button enables them
			// again.
			r1Choice.setEnabled(false);r2Choice.setEnabled(false);
			// An equal or smaller second radius means a single plot at the first radius with the
			// fast delay.
			if (r2Choice.getSelectedIndex()<=r1Choice.getSelectedIndex()) {timer.setDelay(delay);animating=false;}
			else {timer.setDelay(50);animating=true;noPlots=((r2Choice.getSelectedIndex()-r1Choice.getSelectedIndex())*10) ;}
			Pause.setText("Pause");
			startFlowing();}
		
		// pause / continue
		if (event.getSource()==Pause ) {
			// Only acts while a run is live. After a stop, Pause does nothing until Plot starts a
			// new run.
			if (working){
					if (!timer.isRunning()){timer.start();
					Pause.setText("Pause");
					}
					else {timer.stop();
					Pause.setText("Continue");
					}}}
				
		// zoom in/ out
		if (event.getSource()==ZoomIn) 			{model.ZoomIn();argPic.reSize();update();}
		if (event.getSource()==ZoomOut) 			{model.ZoomOut();argPic.reSize();update();}
		
		//reset
		if (event.getSource()==Reset) 			{
			// Reset restores the model's default polynomial and forgets clicked roots by zeroing
			// noZeros. The zeros array itself is left as is.
			t=0;argPic.setCursor(def);model.reset();argPic.reset();
			stopFlowing();
			working=false;
			r1Choice.setEnabled(true);r2Choice.setEnabled(true);
			Pause.setText("Pause");
			noZeros=0;
			update();
		}
		//ClearScreen
		if (event.getSource()==clearButton) 			{
			// Unlike Reset, Clear calls initZ and keeps noZeros, so the chosen roots survive.
			t=0;argPic.setCursor(def);model.initZ();argPic.reset();
			stopFlowing();
			working=false;
			r1Choice.setEnabled(true);r2Choice.setEnabled(true);
			Pause.setText("Pause");
			update();
		}
		if (event.getSource()==HClose) 			{hFrame.dispose();aFrame.setVisible(false);update();aFrame.setVisible(true);}// closes help frame
		if (event.getSource()==MClose) 			{mFrame.dispose();update();}// closes message frame
		
		// choose roots
		if (event.getSource()==cRootButton) 			{
			t=0;argPic.setCursor(def);model.initZ();argPic.reset();
			stopFlowing();
			working=false;
			r1Choice.setEnabled(true);r2Choice.setEnabled(true);
			Pause.setText("Pause");
			update();
			rootFrame.setVisible(true);} // set up frame for choosing polynomial roots
		// choose coefficients
		if (event.getSource()==cCoeffButton) 			{
			t=0;argPic.setCursor(def);model.initZ();argPic.reset();
			stopFlowing();
			working=false;
			r1Choice.setEnabled(true);r2Choice.setEnabled(true);
			Pause.setText("Pause");
			update();
			polyFrame.setVisible(true);} // set up frame for choosing coefficients
		
		// coefficients / roots
		if (event.getSource()==rootButton) 			{
			// All four fields are parsed, but only the first nChoice-index values are used.
			// nChoice index 0 is the prompt entry, so it is rejected with a message.
			zeros[0]=new Complex(aField.getText());
			zeros[1]=new Complex(bField.getText());
			zeros[2]=new Complex(cField.getText());
			zeros[3]=new Complex(dField.getText());
			if (nChoice.getSelectedIndex()>0){
				model.setRoots(zeros,nChoice.getSelectedIndex());
				noZeros=nChoice.getSelectedIndex();rootFrame.hide();}
			else {
				  message="You didn't say how many zeros the polynomial should have.";
				  alert();}
			}
		// Choose coefficients
		if (event.getSource()==coeffButton) 			{
			// coeff[0] is the constant term and coeff[4] the coefficient of z^4, matching the
			// labels in initChooseFrames. noZeros is cleared so a later Plot does not override
			// this polynomial with stale roots.
			Complex[] coeff=new Complex[5];
			coeff[0]=new Complex(p1Field.getText());coeff[1]=new Complex(p2Field.getText());
			coeff[2]=new Complex(p3Field.getText());coeff[3]=new Complex(p4Field.getText());
			coeff[4]=new Complex(p5Field.getText());
			Polynomial poly=new Polynomial(coeff);
			model.setPoly(poly);
			noZeros=0;
			polyFrame.hide();
			}
			
		
			
			 
		// take action depending on menu or control choice
		if (event.getSource()==exitItem) 			{timer.stop();
			// Listeners are removed before disposing, so componentHidden cannot redisplay aFrame
			// during shutdown.
			for (JFrame f : new JFrame[]{hFrame,mFrame,polyFrame,rootFrame}) {f.removeComponentListener(this);f.dispose();}
			aFrame.dispose();dispose();} // exit
		if (event.getSource()==helpItem) 			{addHelp();hFrame.setVisible(true);}// starts help frame
		// Calls the private one-argument setSize below, which sets fonts, not the frame's pixel
		// size.
		if (event.getSource()==normItem) 			{sizeChosen=1;setSize(sizeChosen);fonts();update();}
		if (event.getSource()==bigItem) 			{sizeChosen=2;setSize(sizeChosen);fonts();update();}
		if (event.getSource()==hugeItem) 			{sizeChosen=3;setSize(sizeChosen);fonts();update();}
		if (event.getSource()==backItem) 			colChoice(1);
		if (event.getSource()==foreItem) 			colChoice(2);
		if (event.getSource()==highItem) 			colChoice(3);
		if (event.getSource()==h2Item) 			colChoice(4);
		}
	/**
	 * Opens a colour dialog for one of the four colours; colCh 1 to 4 picks background,
	 * foreground, highlight or 2nd highlight. A cancelled dialog (null) or a clashing choice
	 * restores the old value. The background must differ from all three others, and each other
	 * colour must differ only from the background. Any other colCh changes nothing but still
	 * reapplies colours.
	 */
	public void colChoice(int colCh) {
		Color oldHigh=high;Color oldBack=back;Color oldFore=fore;Color oldh2=high2;
		switch (colCh) {
		case 1:
			back = JColorChooser.showDialog(this,"Background Colour",back);
			if (back==null||back.equals(high)||back.equals(fore)||back.equals(high2))
				back=oldBack;
			break;
		case 2:
			fore = JColorChooser.showDialog(this,"Foreground Colour",fore);
			if (fore==null||fore.equals(back))
				fore=oldFore;
			break;
		case 3:
			high = JColorChooser.showDialog(this,"Highlight Colour",high);
			if (high==null||high.equals(back))
				high=oldHigh;
			break;
		case 4:
			high2 = JColorChooser.showDialog(this,"2nd Highlight Colour",high2);
			if (high2==null||high2.equals(back))
				high2=oldh2;
			break;
		
		}colours();update();
	}
	
	
	
	/**
	 * Only sChoice is acted on. Item events from any other source are ignored.
	 */
	public void itemStateChanged(ItemEvent event) 
		{		
		if (event.getSource()==sChoice) 			
			model.setState(sChoice.getSelectedIndex());
		}
	/**
	 * Pulls state from the model into the widgets. Radii map back to combo indices by multiplying
	 * by 10 and truncating, so a radius of 0.75 selects index 7. setSelectedIndex accepts only 0
	 * to 39 here, so model radii must stay within 0 to 3.9. getCoeffs must return at least five
	 * entries.
	 */
	private void   update() {
		Complex[] coeff=model.getCoeffs();
		double r1=model.getRadius()*10.;
		double r2=model.getRadius1()*10.;
		pLabel.setText(model.getPolyString());
		r1Choice.setSelectedIndex((int)(r1));
		r2Choice.setSelectedIndex((int)(r2));
		aField.setText(zeros[0].display(1));  // update choose roots frame
		bField.setText(zeros[1].display(1));
		cField.setText(zeros[2].display(1));
		dField.setText(zeros[3].display(1));
		nChoice.setSelectedIndex(noZeros);  
		p1Field.setText(coeff[0].display(1));  // update choose polynomial frame
		p2Field.setText(coeff[1].display(1));
		p3Field.setText(coeff[2].display(1));
		p4Field.setText(coeff[3].display(1));
		p5Field.setText(coeff[4].display(1));
		aFrame.getContentPane().repaint();
		}

	
	
/**
 * Requires mBar to exist already. initframe creates it just before calling this.
 */
private void   initmenu() 
	{
	fileMenu=new JMenu("File");
	fileMenu.setMnemonic('f');
	fileMenu.setToolTipText("help here");
	mBar.add(fileMenu);
	
	exitItem=new JMenuItem("Exit",'x');
	exitItem.addActionListener(this);
	fileMenu.add(exitItem);
	
	sizeMenu=new JMenu("Size");
	sizeMenu.setMnemonic('s');
	sizeMenu.setToolTipText("Choose preferred size");
	mBar.add(sizeMenu);
	normItem=new JMenuItem("Normal",'n');
	normItem.addActionListener(this);
	sizeMenu.add(normItem);
	bigItem=new JMenuItem("Large",'l');
	bigItem.addActionListener(this);
	sizeMenu.add(bigItem);
	hugeItem=new JMenuItem("Largest",'g');
	hugeItem.addActionListener(this);
	sizeMenu.add(hugeItem);
	
	colMenu=new JMenu("Colours");
	colMenu.setMnemonic('c');
	colMenu.setToolTipText("Choose preferred colours");
	mBar.add(colMenu);
	backItem=new JMenuItem("Background",'b');
	backItem.addActionListener(this);
	colMenu.add(backItem);
	foreItem=new JMenuItem("Foreground",'f');
	foreItem.addActionListener(this);
	colMenu.add(foreItem);
	highItem=new JMenuItem("Highlight",'h');
	highItem.addActionListener(this);
	colMenu.add(highItem);
	h2Item=new JMenuItem("2nd highlight",'2');
	h2Item.addActionListener(this);
	colMenu.add(h2Item);
	
	helpMenu=new JMenu("Help");
	helpMenu.setMnemonic('h');
	helpMenu.setToolTipText("Instructions");
	mBar.add(helpMenu);
	helpItem=new JMenuItem("Help",'h');
	helpItem.addActionListener(this);
	helpMenu.add(helpItem);
	}

private void   initframe() 
	{
	mBar=new JMenuBar();
	initmenu();
	acontrol=new JPanel();
	acontrol.setLayout(new BoxLayout(acontrol, BoxLayout.X_AXIS));
	bcontrol=new JPanel();
	bcontrol.setLayout(new BoxLayout(bcontrol, BoxLayout.X_AXIS));
	ccontrol=new JPanel();
	// Two rows: the polynomial controls above the plot controls.
	ccontrol.setLayout(new GridLayout(2,1));

	aFrame.getContentPane().setBackground(Color.white);
	aFrame.setResizable(true);
	aFrame.setSize(900,650);
	aFrame.setJMenuBar(mBar);
	aFrame.addMouseListener(this);
	aFrame.getContentPane().setLayout(new BorderLayout());
	
	mFrame=new JFrame("Message");
	mPane= new JEditorPane(); 
	mPane.setEditable(false);
	mPane.setContentType("text/html");
	mFrame.getContentPane().add(new JScrollPane(mPane));
	mFrame.setSize(400, 200);
	mFrame.setVisible(false);  
	 
	Reset=new JButton("Reset");
	Reset.addActionListener(this);
	Reset.setMnemonic('r');
	 
	Plot=new JButton("Plot function");
	Plot.addActionListener(this);
	Plot.setMnemonic('p'); 
	 
	Pause=new JButton("Pause");
	Pause.addActionListener(this);
	Pause.setMnemonic('s');
	 
	cRootButton=new JButton("Choose roots");
	cRootButton.addActionListener(this);
	cRootButton.setMnemonic('r'); 
	 
	cCoeffButton=new JButton("Choose coefficients");
	cCoeffButton.addActionListener(this);
	cCoeffButton.setMnemonic('o'); 
	
	clearButton=new JButton("Clear");
	clearButton.addActionListener(this);
	clearButton.setMnemonic('c'); 
	
	ZoomIn=new JButton("Zoom in");
	ZoomIn.addActionListener(this);
	ZoomIn.setMnemonic('u');   
	 
	ZoomOut=new JButton("Zoom out");
	ZoomOut.addActionListener(this);
	ZoomOut.setMnemonic('d'); 
	
	pLabel=new JLabel(model.getPolyString());
	
	r1Choice=new JComboBox();
	// Item i shows i/10, which is why code elsewhere divides the selected index by 10 to get the
	// radius.
	for (int i=0;i<40;i++) {r1Choice.addItem(Double.toString(i/10.));}
	r1Choice.addItemListener(this); 
	r1Choice.addActionListener(this); 
	
	r2Choice=new JComboBox();
	for (int i=0;i<40;i++) {r2Choice.addItem(Double.toString(i/10.));}
	r2Choice.addItemListener(this); 
	r2Choice.addActionListener(this); 

	
	sChoice=new JComboBox();
	sChoice.addItem("Circle");
	sChoice.addItem("Quadrant");
	sChoice.addActionListener(this); 
	

	acontrol.add(pLabel);
	acontrol.add(cRootButton);
	acontrol.add(cCoeffButton);
	acontrol.add(clearButton);
	
	bcontrol.add(sChoice);
	bcontrol.add(r1Choice);
	bcontrol.add(r2Choice);
	bcontrol.add(Plot);
	bcontrol.add(Pause);
	bcontrol.add(ZoomIn);
	bcontrol.add(ZoomOut);
	bcontrol.add(Reset);
	 	
	 
	ccontrol.add(acontrol);
	ccontrol.add(bcontrol);
	aFrame.getContentPane().add("South",ccontrol);
	
	aFrame.getContentPane().add("Center",argPic);
	
	}
	
	/**
	 * Builds the contents of both chooser frames, which init creates beforehand. The root frame's
	 * 5×2 grid holds four label/field pairs, then the count box and the button. The coefficient
	 * frame lists the highest power first.
	 */
	public void initChooseFrames() {
		rootFrame.getContentPane().setLayout(new GridLayout(5,2));
		aLabel=new JLabel("a=",JLabel.RIGHT);
		aField=new JTextField(8);
		bLabel=new JLabel("b=",JLabel.RIGHT);
		bField=new JTextField(8);
		cLabel=new JLabel("c=",JLabel.RIGHT);
		cField=new JTextField(8);
		dLabel=new JLabel("d=",JLabel.RIGHT);
		dField=new JTextField(8);
		rootButton=new JButton("Set values");
		rootButton.setMnemonic('v');
		rootButton.addActionListener(this);
		
		// Entry 0 is a prompt, so entries 1 to 4 have an index equal to the root count they show.
		nChoice=new JComboBox();
		nChoice.addItem("No.of roots");
		for (int i=1;i<=4;i++) {nChoice.addItem(Integer.toString(i));}

		polyFrame.getContentPane().setLayout(new GridLayout(6,2));
		
		p5Label=new JLabel("<html>Coefficient of z<sup>4</sup>="+"</html>",JLabel.RIGHT);
		p5Field=new JTextField(8);
		p4Label=new JLabel("<html>Coefficient of z<sup>3</sup>="+"</html>",JLabel.RIGHT);
		p4Field=new JTextField(8);
		p3Label=new JLabel("<html>Coefficient of z<sup>2</sup>="+"</html>",JLabel.RIGHT);
		p3Field=new JTextField(8);
		p2Label=new JLabel("<html>Coefficient of z="+"</html>",JLabel.RIGHT);
		p2Field=new JTextField(8);
		p1Label=new JLabel("<html>Constant term="+"</html>",JLabel.RIGHT);
		p1Field=new JTextField(8);
		
		rootFrame.getContentPane().add(aLabel);
		rootFrame.getContentPane().add(aField);
		rootFrame.getContentPane().add(bLabel);
		rootFrame.getContentPane().add(bField);
		rootFrame.getContentPane().add(cLabel);
		rootFrame.getContentPane().add(cField);
		rootFrame.getContentPane().add(dLabel);
		rootFrame.getContentPane().add(dField);
		rootFrame.getContentPane().add(nChoice);
		rootFrame.getContentPane().add(rootButton);
		
		coeffButton=new JButton("Set values");
		coeffButton.setMnemonic('v');
		coeffButton.addActionListener(this);
		polyFrame.getContentPane().add(p5Label);
		polyFrame.getContentPane().add(p5Field);
		polyFrame.getContentPane().add(p4Label);
		polyFrame.getContentPane().add(p4Field);
		polyFrame.getContentPane().add(p3Label);
		polyFrame.getContentPane().add(p3Field);
		polyFrame.getContentPane().add(p2Label);
		polyFrame.getContentPane().add(p2Field);
		polyFrame.getContentPane().add(p1Label);
		polyFrame.getContentPane().add(p1Field);
		polyFrame.getContentPane().add(coeffButton);
	
	}
	/**
	 * Wraps message in HTML using the foreground hex colour, enlarging the text for any size other
	 * than Normal, and shows it in the message frame.
	 */
	public void alert(){
	String message2;
	if (sizeChosen==1)
		message2="<html><FONT COLOR="+tCol+">";
	else 
	message2="<html><FONT COLOR="+tCol+"><big>";
	message2=message2+message;
	if (sizeChosen==1)
		message2=message2+"</p></html>";
	else 
	message2=message2+"</p></big></html>";	
		
	mPane.setText(message2);
	mFrame.setVisible(true);  
	mFrame.show();
	
	}
	private void  initChoices(){
		back=Color.white;
		high=Color.yellow;
		fore=Color.black;
		high2=Color.red;
		sizeChosen=1;
	}


	/**
	 * Maps a one-letter code to a colour. Any unlisted character gives white.
	 */
	private Color setColour(char c){
		Color result;
		switch(c){
		case '0': result=Color.black;break;
		case 'b': result=Color.blue;break;
		case 'c': result=Color.cyan;break;
		case 'g': result=Color.green;break;
		case 'm': result=Color.magenta;break;
		case 'n': result=new Color(50,0,100);break;
		case 'o': result=Color.orange;break;
		case 'p': result=Color.pink;break;
		case 'r': result=Color.red;break;
		case 'w': result=Color.white;break;
		case 'y': result=Color.yellow;break;
		default:result=Color.white;
		}
		return result;}
			
	/**
	 * An overload distinct from Component.setSize(int,int). Sizes 1, 2 and 3 give 14, 18 and 22
	 * point fonts, and any other value falls back to 14. colours() is then reapplied.
	 */
	private void  setSize(int s){
		switch (s) {
		case 1:
			f1 = new Font("SansSerif", Font.BOLD, 14);
			f2 = new Font("SansSerif", Font.PLAIN, 14);
			break;
		case 2:
			f1 = new Font("SansSerif", Font.BOLD, 18);
			f2 = new Font("SansSerif", Font.PLAIN, 18);
			break;
		case 3:
			f1 = new Font("SansSerif", Font.BOLD, 22);
			f2 = new Font("SansSerif", Font.PLAIN, 22);
			break;
		default:
			f1 = new Font("SansSerif", Font.BOLD, 14);
			f2 = new Font("SansSerif", Font.PLAIN, 14);
		}
		colours();}
	
	
	/**
	 * Pushes the four colours to the panes and the canvas, then builds tCol. Each channel becomes
	 * two hex digits, with a single digit padded by a leading zero. For example, RGB (255,128,5)
	 * gives "ff", "80", "05", so tCol is "ff8005".
	 */
	private void  colours(){
		getContentPane().setBackground(back);
		
		aFrame.getContentPane().setBackground(back);
		hFrame.getContentPane().setBackground(back);
		getContentPane().setForeground(fore);
		aFrame.getContentPane().setForeground(fore);
		hFrame.getContentPane().setForeground(fore);
		
		helpPane.setBackground(back);
		mPane.setBackground(back);
		argPic.setBack(back);argPic.setFore(fore);argPic.setHigh(high);argPic.setHigh2(high2);
		
		// build the foreground colour as a hex string for the HTML panes
		int c=fore.getRed();
		String sCol=Integer.toString(c,16);
		if (sCol.length()==1)
			sCol="0"+sCol;
		tCol=sCol;
		c=fore.getGreen();
		sCol=Integer.toString(c,16);
		if (sCol.length()==1)
			sCol="0"+sCol;
		tCol =tCol+sCol;
		c=fore.getBlue();
		sCol=Integer.toString(c,16);
		if (sCol.length()==1)
			sCol="0"+sCol;
		tCol =tCol+sCol;
		
	}
	/**
	 * Applies f1 to every control and menu entry, and f2 only to the main content pane. All these
	 * widgets must already exist.
	 */
	private void fonts(){
		HClose.setFont(f1);MClose.setFont(f1);
		Reset.setFont(f1);Plot.setFont(f1);
		Pause.setFont(f1);
		ZoomIn.setFont(f1);ZoomOut.setFont(f1);
		fileMenu.setFont(f1);exitItem.setFont(f1);
		sizeMenu.setFont(f1);
		colMenu.setFont(f1);
		helpMenu.setFont(f1);helpItem.setFont(f1);
		normItem.setFont(f1);bigItem.setFont(f1);hugeItem.setFont(f1);
		backItem.setFont(f1);foreItem.setFont(f1);highItem.setFont(f1);h2Item.setFont(f1);
		aFrame.getContentPane().setFont(f2);
		helpPane.setFont(f1);
		mPane.setFont(f1);
		pLabel.setFont(f1);
		cRootButton.setFont(f1);cCoeffButton.setFont(f1);
		clearButton.setFont(f1);
		sChoice.setFont(f1); r1Choice.setFont(f1); r2Choice.setFont(f1); 
		nChoice.setFont(f1);aField.setFont(f1);aLabel.setFont(f1);
		bField.setFont(f1);bLabel.setFont(f1);cField.setFont(f1);cLabel.setFont(f1);
		dField.setFont(f1);dLabel.setFont(f1);
		rootButton.setFont(f1);
		p1Field.setFont(f1);p1Label.setFont(f1);
		p2Field.setFont(f1);p2Label.setFont(f1);
		p3Field.setFont(f1);p3Label.setFont(f1);
		p4Field.setFont(f1);p4Label.setFont(f1);
		p5Field.setFont(f1);p5Label.setFont(f1);
		coeffButton.setFont(f1);
	
	}
	/**
	 * Rebuilds the help HTML each time Help is chosen, so it picks up the current foreground
	 * colour and font size.
	 */
	public void addHelp(){
		
		if (sizeChosen==1)
			message="<html><FONT COLOR="+tCol+">";
		else 
		message="<html><FONT COLOR="+tCol+"><big>";
		
		message=message+"The aim of this applet is to use polynomial functions to illustrate the principle of the argument. ";
		message=message+"Two screens are displayed. The left is the domain and the right is the codomain. ";
		message=message+"The image, under the chosen polynomial, of the set on drawn on the left is displayed on the right.";
		message=message+"<ul>";
		message=message+"<li>Choose a polynomial. You may do this by pressing either 'Choose roots'";
		message=message+" or 'Choose coefficients'. A window will open ";
		message=message+"allowing you to make your choices. Enter complex numbers using 'i'. For example 2-i.</li>";
		message=message+"<li>Alternatively you can select up to 4 roots by clicking on the domain with the mouse.";
		message=message+"<li>You can select the set in the domain to be either a circle, centre 0, or the positive quadrant of such a circle.";
		message=message+"<li>You can choose valus of two radii. If the value of the second radius is greater";
		message=message+" than the value of the first, pressing 'Plot' will show you an animated sequence with ";
		message=message+"the radius increasing from the first value to the second.</li>";
		message=message+"<li>Otherwise the domain set and image will be drawn once using the first radius.</li>";
		message=message+"<li>Pressing 'Pause' pauses the animation - press 'Continue' to resume.</li>";
		message=message+"<li>Pressing 'Clear' clears the screen.</li>";
		message=message+"<li>Pressing 'Reset' clears the screen and resets the polynomial to 'z-1'.</li>";
		message=message+"</ul>";
		
		if (sizeChosen==1)
			message=message+"</p></html>";
		else 
		message=message+"</p></big></html>";
		helpPane.setText(message);
		// Moves the caret to the start so the help pane opens scrolled to the top.
		helpPane.setCaretPosition(0);
	}
}
