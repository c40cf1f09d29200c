/*
 * Main window of a game launcher that opens each game as an internal frame on a desktop pane or in
 * a window of its own. The titled constructor sets the look and feel and calls initialize.
 * initialize runs barraMenu (menus and their Accion items) and barraEstado, then stacks the menu
 * bar and an image toolbar above the desktop. Menus are found through the Menus table by internal
 * key, and every Accion placed in a menu is also kept once in Acciones so deshabilitarMenus can
 * disable them all. Toolbar buttons skip the Accion objects and open frames with their own titles,
 * flags and sizes. RadioLFListener switches the look and feel while the program runs.
 */
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultDesktopManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class Principal extends JFrame {
	private JDesktopPane Escritorio;
	private JPanel BarraDeEstado = new JPanel();
	private JMenuBar BarraDeMenu;
	private JToolBar toolBar=new JToolBar();
	/**
	 * Lookup table from internal key to top-level menu; the keys are "Archivo", "Edicion",
	 * "Ventana" and "Ayuda", which differ from the visible labels "Mesa" and "Arcade", so callers
	 * must use the keys.
	 */
	private Hashtable Menus = new Hashtable();
	/**
	 * Registry of every Accion passed to agregarMenu, with no duplicates; deshabilitarMenus walks
	 * it and getAcciones hands it out.
	 */
	private Vector Acciones = new Vector();

	private JMenu MenuMesa;
	private JMenu MenuArcade;
	private JMenu MenuImprimir;
	private JMenu MenuVentana;
	private JMenu MenuAyuda;
	private Mensajes msg;
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel JLImagen;
	JPanel jPMenus=new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JButton jBAhorcado;
	JButton jBConecta4;
	JButton jBParejas;
	JButton jBMinas;
	JButton jBLombriz;
	JButton JBTetris;
	JButton JBNaves;
	JButton JBDamas;
	JButton JBSolitario;
	JButton jBSalir;
	JButton jBAyuda;

	public Principal(String titulo) {
		super(titulo);
		// The icon comes from Inicio, so Inicio must already be able to supply its image when this
		// frame is built.
		this.setIconImage(Inicio.getImagen());
		try {
		     // Set before any component is created, so every widget built by initialize takes this
		     // look and feel; if it is unavailable the message is printed and Swing keeps its
		     // default.
		     javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		  } catch (Exception E) {
			 System.out.println(E.getMessage());
		  }
		// Needed so processWindowEvent below receives window events, including the close request.
		this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Created before initialize because initialize adds the desktop to the centre of the
		// content pane.
		Escritorio = new JDesktopPane();
		Escritorio.setDesktopManager(new DefaultDesktopManager());
		this.setSize(750, 750);
		// An exception inside initialize is only printed, so the frame is still centred and shown,
		// possibly half built.
		try {initialize();}catch (Exception ex) {System.out.println(ex.getMessage());}
		// getSize returns a copy, so clamping frameSize changes only the centring arithmetic, not
		// the window's real size.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		// Example: on a 1024x768 screen the frame is 750x750, so x = (1024-750)/2 = 137 and y =
		// (768-750)/2 = 9; on a 700-pixel-tall screen the height is clamped to 700, giving y = 0.
		this.setLocation( (screenSize.width - frameSize.width) / 2,
		(screenSize.height - frameSize.height) / 2);
		this.setVisible(true);
	}

	/**
	 * Builds the menus and status bar first, then the toolbar buttons, then places everything in a
	 * BorderLayout.
	 */
	private void initialize() throws Exception {
		// Must run before the layout code below, which adds BarraDeMenu to jPMenus; until
		// barraMenu runs that field is still null.
		this.barraMenu();
		this.barraEstado();
		// Relative paths are resolved against the process working directory; ImageIcon does not
		// throw for a missing file, it just yields an icon with no image.
		ImageIcon imgConecta4 = new ImageIcon("Imagenes/Conecta4.jpg");
		ImageIcon imgHorca = new ImageIcon("Imagenes/Horca.gif");
		ImageIcon imgParejas = new ImageIcon("Imagenes/parejas.gif");
		ImageIcon imgSalir = new ImageIcon("Imagenes/Salir.jpg");
		ImageIcon imgAyuda = new ImageIcon("Imagenes/Ayuda.jpg");
		ImageIcon imgMinas = new ImageIcon("Imagenes/Minas.jpg");
		ImageIcon imgGusano = new ImageIcon("Imagenes/gusano.jpg");
		ImageIcon imgTetris = new ImageIcon("Imagenes/tetris.jpg");
		ImageIcon imgNave = new ImageIcon("Imagenes/Nave.gif");
		ImageIcon imgDamas = new ImageIcon("Imagenes/drag.jpg");
		ImageIcon imgSolitario=new ImageIcon("Imagenes/solitario.jpg");
		getContentPane().setLayout(new BorderLayout());
		jPMenus.setLayout(borderLayout1);
		JLImagen = new JLabel(imgConecta4);
		jBAhorcado = new JButton(imgHorca);
		jBAhorcado.setToolTipText("\"Ahorcado\"");
		// Each button forwards its click to a package-private handler method further down, one
		// handler per button.
		jBAhorcado.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBAhorcado_actionPerformed(e);
			}
		});
		jBConecta4 = new JButton(imgConecta4);
		jBConecta4.setToolTipText("\"Conecta 4\"");
		jBConecta4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBConecta4_actionPerformed(e);
			}
		});
		jBParejas = new JButton(imgParejas);
		jBParejas.setToolTipText("\"Parejas\"");
		jBParejas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBParejas_actionPerformed(e);
			}
		});
		jBMinas = new JButton(imgMinas);
		jBMinas.setToolTipText("\"Busca Minas\"");
		jBMinas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBMinas_actionPerformed(e);
			}
		});
		jBLombriz = new JButton(imgGusano);
		jBLombriz.setToolTipText("\"Lombriz\"");
		jBLombriz.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBLombriz_actionPerformed(e);
			}
		});
		JBTetris = new JButton(imgTetris);
		JBTetris.setToolTipText("\"Tetris\"");
		JBTetris.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JBTetris_actionPerformed(e);
			}
		});
		JBNaves = new JButton(imgNave);
		JBNaves.setToolTipText("\"Naves\"");
		JBNaves.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JBNaves_actionPerformed(e);
			}
		});
		JBDamas = new JButton(imgDamas);
		JBDamas.setToolTipText("\"Damas\"");
		JBDamas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JBDamas_actionPerformed(e);
			}
		});
		JBSolitario=new JButton(imgSolitario);
		JBSolitario.setToolTipText("\"Solitario\"");
		JBSolitario.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				JBSolitario_actionPerformed(e);
			}
		});
		jBSalir = new JButton(imgSalir);
		jBSalir.setToolTipText("\"Salir\"");
		jBSalir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBSalir_actionPerformed(e);
			}
		});
		jBAyuda = new JButton(imgAyuda);
		jBAyuda.setToolTipText("\"Acerca De\"");
		jBAyuda.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBAyuda_actionPerformed(e);
			}
		});
		// The menu bar is placed in a panel at the top, above the toolbar, instead of being set
		// with setJMenuBar; the desktop takes the centre and the status bar the bottom.
		getContentPane().add(jPMenus,BorderLayout.NORTH);
		getContentPane().add(Escritorio, BorderLayout.CENTER);
		jPMenus.add(BarraDeMenu, BorderLayout.NORTH);
		jPMenus.add(toolBar, BorderLayout.SOUTH);
		getContentPane().add(BarraDeEstado,BorderLayout.SOUTH);
		// Toolbar order: Ahorcado, a separator, the board and puzzle games, a separator, Naves
		// alone, then Salir and Ayuda, each set apart by separators.
		toolBar.add(jBAhorcado, null);
		toolBar.addSeparator();
		toolBar.add(jBConecta4,null);
		toolBar.add(jBParejas,null);
		toolBar.add(jBMinas,null);
		toolBar.add(jBLombriz,null);
		toolBar.add(JBTetris,null);
		toolBar.add(JBDamas,null);
		toolBar.add(JBSolitario,null);
		toolBar.addSeparator();
		toolBar.add(JBNaves,null);
		toolBar.addSeparator();
		toolBar.add(jBSalir,null);
		toolBar.addSeparator();
		toolBar.add(jBAyuda,null);
	}

	/**
	 * Creates the four top-level menus, adds them to the bar in display order and registers them
	 * under their lookup keys.
	 */
	private void barraMenu() {
		BarraDeMenu = new JMenuBar();
		MenuMesa = new JMenu("Mesa");
		MenuArcade = new JMenu("Arcade");
		MenuVentana = new JMenu("Ventana");
		MenuAyuda = new JMenu("Ayuda");
		BarraDeMenu.add(MenuMesa);
		BarraDeMenu.add(MenuArcade);
		BarraDeMenu.add(MenuVentana);
		BarraDeMenu.add(MenuAyuda);
		Menus.put("Archivo", MenuMesa);
		Menus.put("Edicion", MenuArcade);
		Menus.put("Ventana", MenuVentana);
		Menus.put("Ayuda", MenuAyuda);
		// Must come after the puts above, because crearSubMenus finds each menu through getMenu;
		// called earlier, getMenu would return null and agregarMenu would fail.
		this.crearSubMenus();
	}

	/**
	 * BorderLayout uses only the preferred height (20) for the south slot and stretches the width
	 * to the frame.
	 */
	private void barraEstado() {
		BarraDeEstado.setPreferredSize(new Dimension(640, 20));
	}

	/**
	 * super runs first so any registered window listeners still see the event before the program
	 * ends.
	 */
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Closing the window exits at once, with none of the confirmation that Salir asks for.
			System.exit(0);
		}
	}

	public JDesktopPane getEscritorio() {
		return Escritorio;
	}

	/**
	 * Returns null for any key not put in barraMenu, for example getMenu("Mesa").
	 */
	public JMenu getMenu(String Menu) {
		return (JMenu) Menus.get(Menu);
	}

	/**
	 * Arguments follow the order title, resizable, closable, maximizable, iconifiable, which all
	 * toolbar handlers rely on.
	 */
	public FrameInterno getNuevoFrameInterno(String Titulo, boolean Modificable,
			boolean Cerrable, boolean Maximizable, boolean Iconificable) {

		FrameInterno F = new FrameInterno(Titulo, Modificable, Cerrable,
										  Maximizable, Iconificable);
		// Default 300x300 bounds at the desktop origin; callers normally call setSize before show.
		F.setBounds(0, 0, 300, 300);
		// The frame goes to the desktop of the frame held by Inicio, not necessarily this
		// instance; the Integer constraint puts it on layer 2 of the layered desktop.
		Inicio.getPrincipal().getEscritorio().add(F, new Integer(2));
		return F;
	}

	/**
	 * Only constructs the frame; unlike getNuevoFrameInterno it is not added to the desktop or
	 * sized.
	 */
	public FrameModal getNuevoFrameModal(String Titulo) {

		FrameModal F = new FrameModal(Titulo);
		return F;

	}

	/**
	 * Adds a menu item for the action every time, but records the action only once, so an Accion
	 * used in two menus appears twice yet is disabled by one setEnabled call, since Swing items
	 * follow their Action's enabled state.
	 */
	public void agregarMenu(JMenu MenuOrigen, Accion A) {
		MenuOrigen.add(A);
		if (!Acciones.contains(A)) {
			Acciones.add(A);
		}

	}

	/**
	 * Fills the menus with anonymous Accion subclasses; each overrides setValores to change the
	 * inherited window flags and size, and getPanel to build a fresh game panel.
	 */
	private void crearSubMenus() {
		/*
		Se crean las acciones que se van a mostrar en el menu, a cada una
		se le define un nombre, las opciones y el tamaño de la ventana y
		el panel que se mostrara en el frame
		 */

		this.agregarMenu(this.getMenu("Archivo"), new Accion("Ahorcado") {

			// Only the fields assigned here change; the rest keep whatever values Accion itself
			// gives them.
			public void setValores() {
				Cerrable=false;
				Ancho = 732;
				Alto = 577;
			}

			public PanelInterno getPanel() {
				return new JAhorcado();
			}
		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Conecta 4") {
			public void setValores() {
				Cerrable=false;
				Ancho = 732;
				Alto = 677;
			}
			public PanelInterno getPanel() {
				return new Raya();
			}
		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Parejas") {
			public void setValores() {
				Cerrable=false;
				Ancho = 732;
				Alto = 577;
			}
			public PanelInterno getPanel() {
				return new Parejas();
			}
		});
		// From here on most games also turn off maximize, iconify and resizing, because their
		// panels are laid out for one fixed size.
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Damas") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 535;
				Alto = 577;
			}
			public PanelInterno getPanel() {
				return new JDamas();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Gato") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 354;
				Alto = 308;
			}
			public PanelInterno getPanel() {
				return new JGato();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Mente Maestra") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 250;
				Alto = 250;
			}
			public PanelInterno getPanel() {
				return new MMNivel();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Othello") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 390;
				Alto = 370;
			}
			public PanelInterno getPanel() {
				return new OthelloApp();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Rompecabezas") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 650;
				Alto = 570;
			}
			public PanelInterno getPanel() {
				return new Rompecabezas();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Rompecabezas Num.") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 500;
				Alto = 570;
			}
			public PanelInterno getPanel() {
				return new Puzzle();
			}

		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Busca Minas") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Ancho = 742;
				Alto = 612;
			}
			public PanelInterno getPanel() {
				return new Buscaminas();
			}
		});
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Solitario") {
			public void setValores() {
				Maximizable=false;
				Iconificable=false;
				Modificable=false;
				Cerrable=false;
				Ancho = 730;
				Alto = 577;
			}
			public PanelInterno getPanel() {
				return new JSolitario();
			}
		});
		this.getMenu("Archivo").addSeparator();
		this.agregarMenu(this.getMenu("Archivo"), new Accion("Salir") {
			public void setValores() {
				Cerrable=false;
				Ancho = 386;
				Alto = 79;
			}
			// Returns null in both branches; on "yes" the JVM exits before the return, on "no" no
			// panel is produced.
			public PanelInterno getPanel() {
				if(Mensajes.Mensaje(Mensajes.TIPO_SI_NO,
						   "¿Estas Seguro que deseas salir?",
						   "Advertencia")==Mensajes.BOTON_SI){
					System.exit(0);
					return null;
				}
				return null;
			}
		});
		// This separator is added before any item, so the Arcade menu opens with a separator line.
		this.getMenu("Edicion").addSeparator();
		this.agregarMenu(this.getMenu("Edicion"), new Accion("Tetris") {
			public void setValores() {
				Cerrable=false;
				Maximizable=false;
				Ancho = 210;
				Alto = 500;
			}
			public PanelInterno getPanel() {
				return new JTetris();
			}

		});
		this.agregarMenu(this.getMenu("Edicion"), new Accion("Ping Pong") {
			public void setValores() {
				Cerrable=false;
				Ancho = 488;
				Alto = 440;
			}
			public PanelInterno getPanel() {
				return new JPong();
			}
		});
		this.agregarMenu(this.getMenu("Edicion"), new Accion("Sokoban") {
			public void setValores() {
				Cerrable=false;
				Ancho = 640;
				Alto = 500;
			}
			public PanelInterno getPanel() {
				return new JSokoban();
			}

		});
		this.agregarMenu(this.getMenu("Edicion"), new Accion("Empujar") {

			public void setValores() {
				Cerrable=false;
				Ancho = 500;
				Alto = 450;
			}
			public PanelInterno getPanel() {
				return new JEmpujar();
			}

		});
		this.getMenu("Edicion").addSeparator();
		this.getMenu("Edicion").addSeparator();
		// Look-and-feel choices live in a submenu of Ventana, handled by one shared
		// RadioLFListener.
		JMenu Apariencia=new JMenu("Apariencia");
		this.getMenu("Ventana").add(Apariencia);
		JRadioButton RBMetal=new JRadioButton("Metal");
		RBMetal.setActionCommand("Metal");
		JRadioButton RBWindows=new JRadioButton("Windows");
		RBWindows.setActionCommand("Windows");
		// Preselected to match the Windows look and feel the titled constructor tries to set.
		RBWindows.setSelected(true);
		JRadioButton RBMotif=new JRadioButton("Motif");
		RBMotif.setActionCommand("Motif");
		JRadioButton RBWin2000=new JRadioButton("Win2000");
		RBWin2000.setActionCommand("Win2000");
		JRadioButton RBWinXP=new JRadioButton("WinXP");
		RBWinXP.setActionCommand("WinXP");
		JRadioButton RBMacOS=new JRadioButton("MacOS");
		RBMacOS.setActionCommand("MacOS");
		JRadioButton RBNetscape=new JRadioButton("Netscape");
		RBNetscape.setActionCommand("Netscape");
		JRadioButton RBBeos=new JRadioButton("Beos");
		RBBeos.setActionCommand("Beos");
		// The group keeps at most one choice selected; picking another deselects the previous one
		// before the listener runs.
		ButtonGroup LFGroup=new ButtonGroup();
		LFGroup.add(RBMetal);
		LFGroup.add(RBWindows);
		LFGroup.add(RBMotif);
		LFGroup.add(RBWin2000);
		LFGroup.add(RBWinXP);
		LFGroup.add(RBMacOS);
		LFGroup.add(RBNetscape);
		LFGroup.add(RBBeos);
		// The action command strings set above must match the names the listener compares against,
		// ignoring case.
		RadioLFListener RBListener=new RadioLFListener();
		RBMetal.addActionListener(RBListener);
		RBWindows.addActionListener(RBListener);
		RBMotif.addActionListener(RBListener);
		RBWin2000.addActionListener(RBListener);
		RBWinXP.addActionListener(RBListener);
		RBMacOS.addActionListener(RBListener);
		RBNetscape.addActionListener(RBListener);
		RBBeos.addActionListener(RBListener);
		Apariencia.add(RBMetal);
		Apariencia.add(RBWindows);
		Apariencia.add(RBMotif);
		// Separates the look and feels built into the platform from the skin-based ones that load
		// theme packs.
		Apariencia.addSeparator();
		Apariencia.add(RBWin2000);
		Apariencia.add(RBWinXP);
		Apariencia.add(RBMacOS);
		Apariencia.add(RBNetscape);
		Apariencia.add(RBBeos);
		this.getMenu("Ayuda").addSeparator();
		this.agregarMenu(this.getMenu("Ayuda"), new Accion("Acerca de") {
			public void setValores() {
				Cerrable=false;
				Maximizable=false;
				Ancho = 400;
				Alto = 239;
			}
			public PanelInterno getPanel() {
				return new AcercaDe();
			}
		});
	}

	/**
	 * Returns the live Vector, so changes made by a caller alter what deshabilitarMenus will
	 * disable.
	 */
	public Vector getAcciones() {
		return Acciones;
	}

	/**
	 * Disables every registered Accion and with it every menu item bound to it; nothing in this
	 * class turns them back on.
	 */
	public void deshabilitarMenus(){
		//Se deshabilitan todas las acciones del menu
		Iterator I=Acciones.iterator();
		while(I.hasNext())
			((Accion)I.next()).setEnabled(false);
	}

	/**
	 * Opens the game directly, without its Accion: a new internal frame on the desktop, then the
	 * panel, then a fixed size that replaces the 300x300 default, then show.
	 */
	void jBAhorcado_actionPerformed(ActionEvent e) {
		FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
		   "Ahorcado, Por Estudio Ejemplo", true, false, true, false);
		fi.setPanel(new JAhorcado());
		fi.setSize(new Dimension(732,577));
		fi.show();
	}

	void jBConecta4_actionPerformed(ActionEvent e) {
		FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
		   "Conecta 4", true, false, true, false);
		fi.setPanel(new Raya());
		fi.setSize(new Dimension(732, 577));
		fi.show();
	}

	void jBParejas_actionPerformed(ActionEvent e) {
		FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
		   "Parejas", true, false, true, false);
		fi.setPanel(new Parejas());
		fi.setSize(new Dimension(732, 577));
		fi.show();
	}

	void jBMinas_actionPerformed(ActionEvent e) {
		  FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
		   "Busca Minas", true, true, true, false);
		  fi.setPanel(new Buscaminas());
		  fi.setSize(new Dimension(742, 612));
		  fi.show();
	}

	 /**
	  * Opens a separate top-level window outside the desktop, so it is not one of the desktop's
	  * internal frames.
	  */
	 void jBLombriz_actionPerformed(ActionEvent e) {
		Ventana vt = new Ventana();
		vt.setVisible(true);
	}

     void JBTetris_actionPerformed(ActionEvent e) {
	FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
	   "Tetris", false, false, false, false);
	fi.setPanel(new JTetris());
	fi.setSize(new Dimension(210,500));
	fi.show();
    }

    /**
     * Menu here is a class of this program, since java.awt is imported class by class and
     * java.awt.Menu is not among the imports; it too opens outside the desktop.
     */
    void JBNaves_actionPerformed(ActionEvent e) {
	Menu ventana = new Menu();
	ventana.setVisible(true);
    }

    void JBDamas_actionPerformed(ActionEvent e) {
	FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
	   "Damas, Por Estudio Ejemplo", false, false, false, false);
	fi.setPanel(new JDamas());
	fi.setSize(new Dimension(535, 577));
	fi.show();
    }

	void JBSolitario_actionPerformed(ActionEvent e){
		FrameInterno fi=Inicio.getPrincipal().getNuevoFrameInterno(
			"Solitario, Por Estudio Ejemplo",false,false,false,false);
		fi.setPanel(new JSolitario());
		fi.setSize(new Dimension(730, 577));
		fi.show();
	}

	void jBAyuda_actionPerformed(ActionEvent e) {
	FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
	   "Acerca De", false, false, false, false);
	fi.setPanel(new AcercaDe());
	fi.setSize(new Dimension(400, 239));
	fi.show();
    }

    /**
     * Same yes/no confirmation as the Salir menu item; answering no leaves the program running.
     */
    void jBSalir_actionPerformed(ActionEvent e) {
	if(Mensajes.Mensaje(
		Mensajes.TIPO_SI_NO,
		"¿Estas Seguro que deseas salir?",
		"Advertencia")==Mensajes.BOTON_SI)
		    System.exit(0);
	}

	/**
	 * Runs only initialize, without the look and feel, size, centring or visibility set by the
	 * titled constructor.
	 */
	public Principal() {
		try {
			initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the selected radio button's action command, compared ignoring case, to a look and feel
	 * and installs it, then redraws the main frame.
	 */
	class RadioLFListener implements ActionListener{
		public void actionPerformed(ActionEvent e){
			try{
				// The first three names are standard Swing look and feels, installed by class
				// name.
				if(e.getActionCommand().equalsIgnoreCase("Metal")){
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("Windows")){
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("Motif")){
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("Win2000")){
					// The skin is loaded from a theme pack on the classpath under lf/ and set
					// before SkinLookAndFeel is installed, so the look and feel starts with that
					// skin.
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(
					  this.getClass().getClassLoader().getResource("lf/whistlerthemepack.zip")));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("WinXP")){
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(
					  this.getClass().getClassLoader().getResource("lf/xplunathemepack.zip")));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("MacOS")){
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(
					  this.getClass().getClassLoader().getResource("lf/macosthemepack.zip")));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("Netscape")){
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(
					  this.getClass().getClassLoader().getResource("lf/modernthemepack.zip")));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}else if(e.getActionCommand().equalsIgnoreCase("Beos")){
					SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(
					  this.getClass().getClassLoader().getResource("lf/beosthemepack.zip")));
					UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
					SwingUtilities.updateComponentTreeUI(Inicio.getPrincipal());
				}
			}catch(Exception E){
				// A missing theme pack or unsupported look and feel ends here and is only printed;
				// the old look and feel stays in force even though the new radio button is already
				// selected.
				System.out.println("Exepcion: "+E.getMessage());
			}
		}
	}
}
