/*
 * Runs a Swing battleship game against the computer or a networked opponent, from the setup screen
 * through ship placement to play. The constructor shows the entry screen. Configurar opens the
 * options dialog, and criarJogo creates the BatalhaNaval model and calls construirTela.
 * construirTela draws two line-by-colum grids of cell buttons named "bt" plus a two-digit row and
 * column. Placement runs through mouse listeners on the own map and the per-type counters until
 * trocarBarco shows Iniciar; iniciarJogo then swaps in the chat and arms the enemy map, whose
 * clicks go to setCor. Messages to the peer go through jogo.escreverMensagem, prefixed "0" for
 * game commands and "1" for chat.
 */
package View;

import control.BatalhaNavalThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import model.BatalhaNaval;
import model.Jogador;
import model.Navio;
import model.Ranking;
import model.jogadorComputador;
import model.navios.Atirador;
import model.navios.Bote;
import model.navios.Crusador;
import model.navios.PortaAvioes;
import model.navios.Submarino;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Game flow runs entirely on listener callbacks of this one frame, so fields such as barco,
 * podeColocar, botao and jPanel3 carry state from one event to the next. Panels are rebuilt by
 * assigning new widgets to these fields rather than by editing the old ones in place.
 */
public class BatalhaNavalGUI extends JFrame 
{
    /**
     * Scratch references used only inside the grid loop of construirTela: jButtonij is added to
     * the enemy map jPanel4 and jButtonji to the own map jPanel5, and both get the same cell name.
     */
    private JButton jButtonij;
    private JButton jButtonji;
    /**
     * Ships the player still has to place. criarJogo sets it to 5, 8 or 10 from the map size, and
     * adicionarTelaNavios reads it to choose the per-type counts. trocarBarco counts it down, and
     * a placement made while it is 1 or less ends placement.
     */
    private int numeroBarcos;
    /**
     * Orientation passed to Navio.setPosicao and used to pick the "v" or "h" image set.
     * mudarPosicao changes it, and adicionarTelaNavios resets it to true together with the
     * Vertical toggle.
     */
    private boolean ehVertical = true;
    /**
     * Ship currently being previewed and placed on the own map. Each placement gets a fresh
     * instance from adicionarNavio. It becomes null after the last ship, which makes the own-map
     * hover and click handlers do nothing.
     */
    private Navio barco;
    private BatalhaNaval jogo;    
    /**
     * Grid rows and columns, 10 unless criarJogo or ajustarTamanhoMapa sets 15 or 20.
     * construirTela sizes both GridLayouts from them, and reajustarJanela sizes the window from
     * line.
     */
    private int line = 10;
    private int colum = 10;
    /**
     * Ships for the computer opponent. The constructor adds one of each of the five types. In the
     * offline case criarJogo appends three more (8 in all, 15x15) or five more (10 in all, 20x20),
     * and reiniciar takes the ship count from its size.
     */
    private ArrayList naviosComputador = new ArrayList();
    /**
     * True from the moment sincronizarJogadores(true) sends "0aguarde" until
     * sincronizarJogadores(false) starts play; it is exposed through isAguardando.
     */
    private boolean aguardando = false;
    /**
     * Answer of the most recent preview in trocaCorNavio. setCorNavio commits a ship only while it
     * is true and clears it after each placement.
     */
    private boolean podeColocar;
    /**
     * Hint handed to the computer's pensar before each of its shots: 0 after a sunk ship or a
     * restart, 1 after a reply in the hit branch, 2 when a later reply goes to the other branch
     * while the hint was nonzero.
     */
    private int iAcertou = 0;
    /**
     * Ranking loaded, sorted and written back each time the ranking dialog is opened.
     */
    private Ranking rank = new Ranking();

    
    /**
     * Prepares the computer's five base ships and a Bote as the first ship to place, matching rb1
     * being selected. It then builds the entry screen, and the 280x150 size fits its three small
     * panels.
     */
    public BatalhaNavalGUI()
    { 
	naviosComputador.add(new Bote());
	naviosComputador.add(new Submarino());
	naviosComputador.add(new Crusador());
	naviosComputador.add(new Atirador());
	naviosComputador.add(new PortaAvioes());
	barco = new Bote();
        telaEntrada();
	setLocation(100,100);
	setSize(280,150);
    }


    /**
     * Builds the dialogs, menus and main layout with fixed 10 by 10 grid panels that receive no
     * cell buttons. construirTela builds the same widgets with line-by-colum grids and cell
     * buttons.
     */
    private void initComponents() {
        bgPosicao = new javax.swing.ButtonGroup();
        bgNavios = new javax.swing.ButtonGroup();
        jdAguarde = new javax.swing.JDialog();
        jlAguarde = new javax.swing.JLabel();
        jdReiniciar = new javax.swing.JDialog();
        jlReiniciarTexto = new javax.swing.JLabel();
        jpReiniciarBotoes = new javax.swing.JPanel();
        btReiniciarSim = new javax.swing.JButton();
        btReiniciarNao = new javax.swing.JButton();
        jdOpcoesChatCor = new javax.swing.JDialog();
        jColorChooser1 = new javax.swing.JColorChooser();
        pnOpcoesChatCorOK = new javax.swing.JPanel();
        btAlterar = new javax.swing.JButton();
        jdOpcoesChatFonte = new javax.swing.JDialog();
        jPanel9 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();
        jComboBox2 = new javax.swing.JComboBox();
        jComboBox3 = new javax.swing.JComboBox();
        jPanel10 = new javax.swing.JPanel();
        jButton3 = new javax.swing.JButton();
        jdOpcoesChatNick = new javax.swing.JDialog();
        jLabel6 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        ppOpcoesChat = new javax.swing.JPopupMenu();
        mnCor = new javax.swing.JMenuItem();
        mnFonte = new javax.swing.JMenuItem();
        mnNick = new javax.swing.JMenuItem();
        jdRanking = new javax.swing.JDialog();
        jpInicioRanking = new javax.swing.JPanel();
        jlbRanking = new javax.swing.JLabel();
        jpInicioRankingLabel = new javax.swing.JPanel();
        jlbDerrotas1 = new javax.swing.JLabel();
        jlbVitorias = new javax.swing.JLabel();
        jlbDerrotas = new javax.swing.JLabel();
        jpStatusRanking = new javax.swing.JPanel();
        jlbTextJog1 = new javax.swing.JLabel();
        jlbVitoriasJog1 = new javax.swing.JLabel();
        jlbDerrotasJog1 = new javax.swing.JLabel();
        jlbTextJog2 = new javax.swing.JLabel();
        jlbVitoriasJog2 = new javax.swing.JLabel();
        jlbDerrotasJog2 = new javax.swing.JLabel();
        jlbTextJog3 = new javax.swing.JLabel();
        jlbVitoriasJog3 = new javax.swing.JLabel();
        jlbDerrotasJog3 = new javax.swing.JLabel();
        jlbTextJog4 = new javax.swing.JLabel();
        jlbVitoriasJog4 = new javax.swing.JLabel();
        jlbDerrotasJog4 = new javax.swing.JLabel();
        jlbTextJog5 = new javax.swing.JLabel();
        jlbVitoriasJog5 = new javax.swing.JLabel();
        jlbDerrotasJog5 = new javax.swing.JLabel();
        jpBotaoRanking = new javax.swing.JPanel();
        btSairRanking = new javax.swing.JButton();
        jdSobre = new javax.swing.JDialog();
        jPanel11 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jPanel12 = new javax.swing.JPanel();
        jButton5 = new javax.swing.JButton();
        jpMapas = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        tbVertical = new javax.swing.JToggleButton();
        tbHorizontal = new javax.swing.JToggleButton();
        jpNavios = new javax.swing.JPanel();
        rb1 = new javax.swing.JRadioButton();
        rb2 = new javax.swing.JRadioButton();
        rb3 = new javax.swing.JRadioButton();
        rb4 = new javax.swing.JRadioButton();
        rb5 = new javax.swing.JRadioButton();
        bt1 = new javax.swing.JButton();
        bt2 = new javax.swing.JButton();
        bt3 = new javax.swing.JButton();
        bt4 = new javax.swing.JButton();
        bt5 = new javax.swing.JButton();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jmiReiniciarJogo = new javax.swing.JMenuItem();
        jmiSairJogo = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jmiMostrarRanking = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jmiMostrarSobre = new javax.swing.JMenuItem();

        // The waiting dialog ignores its close button, so only code that hides it can dismiss it:
        // reiniciar, sincronizarJogadores and sairJogoTela.
        jdAguarde.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        jdAguarde.setTitle("Aguarde...");
        jlAguarde.setFont(new java.awt.Font("Times New Roman", 0, 14));
        jlAguarde.setForeground(new java.awt.Color(255, 0, 0));
        jlAguarde.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jlAguarde.setText("Aguarde até que seu adversário termine de colocar os navios!");
        jdAguarde.getContentPane().add(jlAguarde, java.awt.BorderLayout.CENTER);

        // The restart dialog also ignores its close button, so the player has to answer with Sim
        // or Não, and both lead to desejaReiniciarJogo.
        jdReiniciar.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        jdReiniciar.setTitle("Reiniciar Jogo");
        jlReiniciarTexto.setFont(new java.awt.Font("Arial", 1, 14));
        jlReiniciarTexto.setForeground(new java.awt.Color(0, 102, 0));
        jlReiniciarTexto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jlReiniciarTexto.setText("Seu adversário deseja reiniciar o jogo, você concorda?");
        jdReiniciar.getContentPane().add(jlReiniciarTexto, java.awt.BorderLayout.CENTER);

        jpReiniciarBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 50, 5));
        btReiniciarSim.setText("Sim");
        // Both answer buttons share one handler, which tells them apart by their text and reads
        // the dialog title for the question asked.
        btReiniciarSim.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desejaReiniciarJogo(evt);
            }
        });
        jpReiniciarBotoes.add(btReiniciarSim);
        btReiniciarNao.setText("Não");
        btReiniciarNao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desejaReiniciarJogo(evt);
            }
        });
        jpReiniciarBotoes.add(btReiniciarNao);
        jdReiniciar.getContentPane().add(jpReiniciarBotoes, java.awt.BorderLayout.SOUTH);

        jdOpcoesChatCor.setTitle("Configurações de Cor");
        jdOpcoesChatCor.getContentPane().add(jColorChooser1, java.awt.BorderLayout.CENTER);
        btAlterar.setText("Alterar");
        pnOpcoesChatCorOK.add(btAlterar);
        jdOpcoesChatCor.getContentPane().add(pnOpcoesChatCorOK, java.awt.BorderLayout.SOUTH);

        jdOpcoesChatFonte.setTitle("Configurações de Fonte");
        jPanel9.setLayout(new java.awt.GridBagLayout());
        jLabel3.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel3.setForeground(new java.awt.Color(0, 102, 0));
        jLabel3.setText("Estilo da fonte");
        jPanel9.add(jLabel3, new java.awt.GridBagConstraints());
        jLabel4.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel4.setForeground(new java.awt.Color(0, 102, 0));
        jLabel4.setText("Tamanho");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        jPanel9.add(jLabel4, gridBagConstraints1);
        jLabel5.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel5.setForeground(new java.awt.Color(0, 102, 0));
        jLabel5.setText("Fonte");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        jPanel9.add(jLabel5, gridBagConstraints1);
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Normal", "Negrito", "Itálico", "Itálico e Negrito" }));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 10, 0);
        jPanel9.add(jComboBox1, gridBagConstraints1);
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "7", "8", "9", "10", "11", "12" }));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 10, 0);
        jPanel9.add(jComboBox2, gridBagConstraints1);
        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Arial", "Arial Black", "Century", "Courier", "Impact", "Tahoma", "Times New Romans", "Verdana" }));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        jPanel9.add(jComboBox3, gridBagConstraints1);
        jdOpcoesChatFonte.getContentPane().add(jPanel9, java.awt.BorderLayout.CENTER);
        jButton3.setText("Aplicar");
        jPanel10.add(jButton3);
        jdOpcoesChatFonte.getContentPane().add(jPanel10, java.awt.BorderLayout.SOUTH);

        jdOpcoesChatNick.setTitle("Alterar Nick");
        jLabel6.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel6.setForeground(new java.awt.Color(0, 102, 0));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("Digite seu novo Nick");
        jdOpcoesChatNick.getContentPane().add(jLabel6, java.awt.BorderLayout.NORTH);

        jdOpcoesChatNick.getContentPane().add(jTextField1, java.awt.BorderLayout.CENTER);
        jButton4.setText("Aplicar");
        jdOpcoesChatNick.getContentPane().add(jButton4, java.awt.BorderLayout.EAST);

        mnCor.setText("Alterar cor");
        ppOpcoesChat.add(mnCor);
        mnFonte.setText("Alterar Fonte");
        ppOpcoesChat.add(mnFonte);
        mnNick.setText("Alterar o Nick");
        ppOpcoesChat.add(mnNick);
        jdRanking.setTitle("Ranking");
        jpInicioRanking.setLayout(new java.awt.BorderLayout());
        jlbRanking.setFont(new java.awt.Font("MS Sans Serif", 1, 14));
        jlbRanking.setForeground(new java.awt.Color(0, 51, 204));
        jlbRanking.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jlbRanking.setText("Ranking de Vitórias e Derrotas");
        jpInicioRanking.add(jlbRanking, java.awt.BorderLayout.NORTH);

        jpInicioRankingLabel.setLayout(new java.awt.GridLayout(1, 3));
        jlbDerrotas1.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        jlbDerrotas1.setForeground(new java.awt.Color(90, 0, 0));
        jlbDerrotas1.setText("Nome");
        jpInicioRankingLabel.add(jlbDerrotas1);
        jlbVitorias.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        jlbVitorias.setForeground(new java.awt.Color(90, 0, 0));
        jlbVitorias.setText("Vitorias");
        jpInicioRankingLabel.add(jlbVitorias);
        jlbDerrotas.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        jlbDerrotas.setForeground(new java.awt.Color(90, 0, 0));
        jlbDerrotas.setText("Derrotas");
        jpInicioRankingLabel.add(jlbDerrotas);
        jpInicioRanking.add(jpInicioRankingLabel, java.awt.BorderLayout.SOUTH);
        jdRanking.getContentPane().add(jpInicioRanking, java.awt.BorderLayout.NORTH);

        // Five rows of name, wins and losses. mostrarRanking finds these labels by the names
        // nomeN, vitoriaN and derotaN, so the names here and the strings there must stay in step.
        jpStatusRanking.setLayout(new java.awt.GridLayout(5, 3));
        jlbTextJog1.setName("nome1");
        jpStatusRanking.add(jlbTextJog1);
        jlbVitoriasJog1.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbVitoriasJog1.setForeground(new java.awt.Color(0, 153, 0));
        jlbVitoriasJog1.setName("vitoria1");
        jpStatusRanking.add(jlbVitoriasJog1);
        jlbDerrotasJog1.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbDerrotasJog1.setForeground(new java.awt.Color(0, 153, 0));
        jlbDerrotasJog1.setName("derota1");
        jpStatusRanking.add(jlbDerrotasJog1);
        jlbTextJog2.setName("nome2");
        jpStatusRanking.add(jlbTextJog2);
        jlbVitoriasJog2.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbVitoriasJog2.setForeground(new java.awt.Color(0, 153, 0));
        jlbVitoriasJog2.setName("vitoria2");
        jpStatusRanking.add(jlbVitoriasJog2);
        jlbDerrotasJog2.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbDerrotasJog2.setForeground(new java.awt.Color(0, 153, 0));
        jlbDerrotasJog2.setName("derota2");
        jpStatusRanking.add(jlbDerrotasJog2);
        jlbTextJog3.setName("nome3");
        jpStatusRanking.add(jlbTextJog3);
        jlbVitoriasJog3.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbVitoriasJog3.setForeground(new java.awt.Color(0, 153, 0));
        jlbVitoriasJog3.setName("vitoria3");
        jpStatusRanking.add(jlbVitoriasJog3);
        jlbDerrotasJog3.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbDerrotasJog3.setForeground(new java.awt.Color(0, 153, 0));
        jlbDerrotasJog3.setName("derota3");
        jpStatusRanking.add(jlbDerrotasJog3);
        jlbTextJog4.setName("nome4");
        jpStatusRanking.add(jlbTextJog4);
        jlbVitoriasJog4.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbVitoriasJog4.setForeground(new java.awt.Color(0, 153, 0));
        jlbVitoriasJog4.setName("vitoria4");
        jpStatusRanking.add(jlbVitoriasJog4);
        jlbDerrotasJog4.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbDerrotasJog4.setForeground(new java.awt.Color(0, 153, 0));
        jlbDerrotasJog4.setName("derota4");
        jpStatusRanking.add(jlbDerrotasJog4);
        jlbTextJog5.setName("nome5");
        jpStatusRanking.add(jlbTextJog5);
        jlbVitoriasJog5.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbVitoriasJog5.setForeground(new java.awt.Color(0, 153, 0));
        jlbVitoriasJog5.setName("vitoria5");
        jpStatusRanking.add(jlbVitoriasJog5);
        jlbDerrotasJog5.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
        jlbDerrotasJog5.setForeground(new java.awt.Color(0, 153, 0));
        jlbDerrotasJog5.setName("derota5");
        jpStatusRanking.add(jlbDerrotasJog5);
        jdRanking.getContentPane().add(jpStatusRanking, java.awt.BorderLayout.CENTER);

        btSairRanking.setText("OK");
        btSairRanking.setName("btSairRanking");
        btSairRanking.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sairRanking(evt);
            }
        });
        jpBotaoRanking.add(btSairRanking);
        jdRanking.getContentPane().add(jpBotaoRanking, java.awt.BorderLayout.SOUTH);

        jdSobre.setTitle("Batalha Naval");
        jdSobre.setName("jdSobre");
        jPanel11.setLayout(new java.awt.GridLayout(7, 0));
        jLabel7.setFont(new java.awt.Font("Arial", 0, 14));
        jLabel7.setForeground(new java.awt.Color(255, 0, 51));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("Batalha Naval Todos os Direitos Reservados");
        jPanel11.add(jLabel7);
        jLabel8.setFont(new java.awt.Font("Arial", 0, 14));
        jLabel8.setForeground(new java.awt.Color(255, 0, 51));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("Aos Desenvolvedores.");
        jPanel11.add(jLabel8);
        jPanel11.add(jLabel9);
        jLabel10.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel10.setForeground(new java.awt.Color(51, 51, 51));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("Alunos:");
        jPanel11.add(jLabel10);
        jLabel11.setFont(new java.awt.Font("Arial", 0, 14));
        jLabel11.setForeground(new java.awt.Color(51, 0, 255));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText("Marcos Vieira");
        jPanel11.add(jLabel11);
        jLabel12.setFont(new java.awt.Font("Arial", 0, 14));
        jLabel12.setForeground(new java.awt.Color(51, 0, 255));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("Tiago Henrique Lopes");
        jPanel11.add(jLabel12);
        jLabel13.setFont(new java.awt.Font("Arial", 0, 14));
        jLabel13.setForeground(new java.awt.Color(51, 0, 255));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText("Bruno Almeida");
        jPanel11.add(jLabel13);
        jdSobre.getContentPane().add(jPanel11, java.awt.BorderLayout.CENTER);
        jButton5.setText(" OK ");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sairSobre(evt);
            }
        });
        jPanel12.add(jButton5);
        jdSobre.getContentPane().add(jPanel12, java.awt.BorderLayout.SOUTH);

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("                                 BATALHA NAVAL");
        setName("frmPrincipal");
        // The two maps sit side by side in one row with a 5 px gap: the own map first, then the
        // enemy map.
        jpMapas.setLayout(new java.awt.GridLayout(1, 2, 5, 5));
        jPanel5.setLayout(new java.awt.GridLayout(10, 10));
        jPanel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jpMapas.add(jPanel5);
        jPanel4.setLayout(new java.awt.GridLayout(10, 10));
        jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jpMapas.add(jPanel4);
        getContentPane().add(jpMapas, java.awt.BorderLayout.NORTH);

        jPanel2.setLayout(new java.awt.GridLayout(2, 1));
        jPanel6.setLayout(new java.awt.GridLayout(1, 2));
        jLabel2.setFont(new java.awt.Font("Arial", 0, 18));
        jLabel2.setForeground(new java.awt.Color(255, 0, 51));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Mapa Aliado");
        jPanel6.add(jLabel2);
        jLabel1.setFont(new java.awt.Font("Arial", 0, 18));
        jLabel1.setForeground(new java.awt.Color(255, 0, 51));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Mapa Inimigo");
        jPanel6.add(jLabel1);
        jPanel2.add(jPanel6);
        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 20, 5));
        jButton2.setText("Sair Jogo");
        jButton2.setMaximumSize(new java.awt.Dimension(50, 25));
        jButton2.setMinimumSize(new java.awt.Dimension(25, 25));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sairJogo(evt);
            }
        });
        jPanel7.add(jButton2);
        jButton1.setText("Reiniciar Jogo");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reiniciarJogo(evt);
            }
        });
        jPanel7.add(jButton1);
        jPanel2.add(jPanel7);
        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel3.setLayout(new java.awt.BorderLayout(5, 0));
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel8.setLayout(new java.awt.BorderLayout());
        jPanel8.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        bgPosicao.add(tbVertical);
        tbVertical.setSelected(true);
        tbVertical.setText("Vertical");
        tbVertical.setName("tbVertical");
        tbVertical.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mudarPosicao(evt);
            }
        });
        jPanel8.add(tbVertical, java.awt.BorderLayout.SOUTH);
        bgPosicao.add(tbHorizontal);
        tbHorizontal.setText("Horizontal");
        tbHorizontal.setName("tbHorizontal");
        tbHorizontal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mudarPosicao(evt);
            }
        });
        jPanel8.add(tbHorizontal, java.awt.BorderLayout.NORTH);
        jPanel3.add(jPanel8, java.awt.BorderLayout.WEST);
        jpNavios.setLayout(new java.awt.GridBagLayout());
        jpNavios.setName("jpNavios");
        // The ButtonGroup keeps one ship type selected, and each radio's text is the count of that
        // type still to place, which trocarBarco parses as an integer.
        bgNavios.add(rb1);
        rb1.setSelected(true);
        rb1.setText("1");
        rb1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rb1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rb1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rb1.setName("rb1");
        jpNavios.add(rb1, new java.awt.GridBagConstraints());

        rb1.getAccessibleContext().setAccessibleName("rb1");
        bgNavios.add(rb2);
        rb2.setText("1");
        rb2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rb2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rb2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rb2.setName("rb2");
        jpNavios.add(rb2, new java.awt.GridBagConstraints());

        rb2.getAccessibleContext().setAccessibleName("rb2");
        bgNavios.add(rb3);
        rb3.setText("1");
        rb3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rb3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rb3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rb3.setName("rb3");
        jpNavios.add(rb3, new java.awt.GridBagConstraints());

        rb3.getAccessibleContext().setAccessibleName("rb3");
        bgNavios.add(rb4);
        rb4.setText("1");
        rb4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rb4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rb4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rb4.setName("rb4");
        jpNavios.add(rb4, new java.awt.GridBagConstraints());

        rb4.getAccessibleContext().setAccessibleName("rb4");
        bgNavios.add(rb5);
        rb5.setText("1");
        rb5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rb5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rb5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rb5.setName("rb5");
        jpNavios.add(rb5, new java.awt.GridBagConstraints());

        rb5.getAccessibleContext().setAccessibleName("rb5");
        // Ship buttons are named bt1 to bt5. selecionarNavio takes the digit at index 2 to find
        // the radio with the same digit.
        bt1.setText("Bote");
        bt1.setBorderPainted(false);
        bt1.setName("bt1");
        bt1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionarNavio(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jpNavios.add(bt1, gridBagConstraints);
        bt2.setText("Submarino");
        bt2.setBorderPainted(false);
        bt2.setName("bt2");
        bt2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionarNavio(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        jpNavios.add(bt2, gridBagConstraints2);
        bt3.setText("Crusador");
        bt3.setBorderPainted(false);
        bt3.setName("bt3");
        bt3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionarNavio(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 2;
        gridBagConstraints3.gridy = 1;
        jpNavios.add(bt3, gridBagConstraints3);
        bt4.setText("Atirador");
        bt4.setBorderPainted(false);
        bt4.setName("bt4");
        bt4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionarNavio(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 3;
        gridBagConstraints4.gridy = 1;
        jpNavios.add(bt4, gridBagConstraints4);
        bt5.setText("Porta Avioes");
        bt5.setBorderPainted(false);
        bt5.setName("bt5");
        bt5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selecionarNavio(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 4;
        gridBagConstraints5.gridy = 1;
        jpNavios.add(bt5, gridBagConstraints5);
        jPanel3.add(jpNavios, java.awt.BorderLayout.CENTER);
        getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);
        jMenu1.setText("Jogo");
        jmiReiniciarJogo.setText("Reiniciar Jogo");
        jmiReiniciarJogo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ReiniciarJogo(evt);
            }
        });
        jMenu1.add(jmiReiniciarJogo);
        jmiSairJogo.setText("Sair");
        jmiSairJogo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sair(evt);
            }
        });
        jMenu1.add(jmiSairJogo);
        jMenuBar1.add(jMenu1);
        jMenu2.setText("Ranking");
        jmiMostrarRanking.setText("Mostrar Ranking");
        jmiMostrarRanking.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mostrarRanking(evt);
            }
        });
        jMenu2.add(jmiMostrarRanking);
        jMenuBar1.add(jMenu2);
        jMenu3.setText("Sobre");
        jmiMostrarSobre.setText("Sobre");
        jmiMostrarSobre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mostrarSobre(evt);
            }
        });
        jMenu3.add(jmiMostrarSobre);
        jMenuBar1.add(jMenu3);
        setJMenuBar(jMenuBar1);
        pack();
    }

    /**
     * Menu entry delegates to the same method as the Reiniciar Jogo button, so both paths behave
     * alike.
     */
    private void ReiniciarJogo(java.awt.event.ActionEvent evt)
    {
	reiniciarJogo(evt);
    }

    /**
     * Online, the peer is told with "0sair" before the process ends; against the computer nothing
     * is sent. The menu only exists after construirTela, so jogo is set by the time this runs.
     */
    private void sair(java.awt.event.ActionEvent evt)
    {
	if (!jogo.EhContraComp())
		jogo.escreverMensagem("0sair");

	System.exit(0);
	dispose();
    }

    /**
     * Packs before showing, so the dialog takes the size of its seven label rows.
     */
    private void mostrarSobre(java.awt.event.ActionEvent evt)
    {
	jdSobre.pack();
	jdSobre.setVisible(true);
	jdSobre.setLocation(150,150);
    }

    /**
     * Reloads the ranking for the current mode, sorts it and writes it back before filling the
     * dialog. Entry j (0-based) fills the three labels whose names end in j+1. With three entries,
     * rows four and five keep their earlier text, and entries past the fifth find no matching
     * label.
     */
    private void mostrarRanking(java.awt.event.ActionEvent evt)
    {
	rank.abrirRanking(jogo.EhContraComp());
	rank.ordenarRanking();
	rank.alterarArquivo();

	for(int j = 0; j < rank.getRankingSize(); j++)
	{
		for(int i = 0; i < jpStatusRanking.getComponentCount(); i++)
		{
			// Every child of jpStatusRanking is a JLabel, so the cast holds for each index.
			JLabel nomeRank = (JLabel)jpStatusRanking.getComponent(i);

			// Each label is tested against all three name patterns; "derota" must match the
			// spelling used in setName.
			if(nomeRank.getName().equalsIgnoreCase("nome"+Integer.toString(j+1)))
				nomeRank.setText(rank.getJogadores(j).getNome());
			else if(nomeRank.getName().equalsIgnoreCase("vitoria"+Integer.toString(j+1)))
				nomeRank.setText(Integer.toString(rank.getJogadores(j).getVitorias()));
			else if(nomeRank.getName().equalsIgnoreCase("derota"+Integer.toString(j+1)))
				nomeRank.setText(Integer.toString(rank.getJogadores(j).getDerrotas()));

		}
	}

	// Packing after the text is filled lets the columns widen to the longest name.
	jdRanking.pack();
	jdRanking.setVisible(true);
	jdRanking.setLocation(150,150);
    }

    private void sairSobre(java.awt.event.ActionEvent evt)
    {
	jdSobre.setVisible(false);
    }

    private void sairRanking(java.awt.event.ActionEvent evt)
    {
	jdRanking.setVisible(false);
    }

    /**
     * Returns the options dialog built by telaEntrada; criarJogo disposes it once the game screen
     * is up.
     */
    public JDialog getJdOpcoesJogo()
    {
	return this.jdOpcoesJogo;
    }

    /**
     * Takes the meaning of a click from the button text plus the title that reiniciar gave the
     * dialog. A title ending in "Jogo" means the peer asked to restart: Sim sends "0sim" and
     * restarts locally, and Não sends "0nao". The title "Reiniciar" follows a refusal: Sim sends
     * "0sair" and exits. Não there, like any other case, only closes the dialog and re-enables the
     * frame.
     */
    private void desejaReiniciarJogo(java.awt.event.ActionEvent evt)
    {
	JButton butao = (JButton)evt.getSource();

	if(butao.getText().equalsIgnoreCase("Sim") && jdReiniciar.getTitle().endsWith("Jogo"))
	{
		jogo.escreverMensagem("0sim");
		jdReiniciar.setVisible(false);
		// Undoes the setEnabled(false) that reiniciar applied while the question was open.
		setEnabled(true);
		reiniciar("sim");
	}
	else if(butao.getText().equalsIgnoreCase("Não") && jdReiniciar.getTitle().endsWith("Jogo"))
	{
		jogo.escreverMensagem("0nao");
		jdReiniciar.setVisible(false);
		setEnabled(true);
	}
	else if(butao.getText().equalsIgnoreCase("Sim") && jdReiniciar.getTitle().equalsIgnoreCase("Reiniciar"))
	{
		jogo.escreverMensagem("0sair");
		System.exit(0);
	}
	else
	{
		jdReiniciar.setVisible(false);
		setEnabled(true);
	}
    }

    /**
     * Online with a game running, the restart waits for the peer's answer, requested with
     * "0reiniciar". Otherwise the board resets at once and, against the computer, the computer's
     * ships are reset and placed again.
     */
    private void reiniciarJogo(java.awt.event.ActionEvent evt)
    {
	if(!jogo.EhContraComp() && jogo.isJogoRodando())
	{
		jlAguarde.setText("Aguarde, verificando se seu adversário concorda em reiniciar!");
		// The frame stays disabled until reiniciar handles the peer's reply: "sim" re-enables it,
		// and a refusal keeps it disabled behind the quit-or-stay question.
		setEnabled(false);
		jdAguarde.pack();
		jdAguarde.setVisible(true);
		jogo.escreverMensagem("0reiniciar");
	}
	else
	{
		// Offline, or online before play has started, no agreement is needed, so the board resets
		// at once.
		reiniciar("sim");

		if(jogo.EhContraComp())
		{
			jogadorComputador comp = jogo.getComp();

			// Runs after reiniciar has called limparMatriz and reiniciarJogo. Each computer ship
			// is reset, then criaCenario places the whole list again.
			for(int cont=0; cont < naviosComputador.size(); cont++)
			{
				Navio navios = (Navio)naviosComputador.get(cont);
				navios.reiniciarJogo();
			}

			comp.criaCenario(naviosComputador, jogo);
		}
	}	
	// Packs so the frame fits the placement panel that reiniciar rebuilt.
	pack();
    }

    /**
     * decisao "reiniciar" means the peer asked to restart, and "sim" means the restart was agreed,
     * so the board is reset. Any other value means the peer refused; the title then becomes
     * "Reiniciar", so desejaReiniciarJogo treats the next answer as quit or stay. The next request
     * sets it back to "Reiniciar Jogo".
     */
    public void reiniciar(String decisao)
    {
	if(decisao.equalsIgnoreCase("reiniciar"))
	{
		jlReiniciarTexto.setText("Seu adversário deseja reiniciar o jogo, você concorda?");
		jdReiniciar.setTitle("Reiniciar Jogo");
		// Disabling the frame leaves the restart dialog as the only thing the player can act on.
		setEnabled(false);
		jdReiniciar.pack();
		jdReiniciar.setVisible(true);
	}
	else if(decisao.equalsIgnoreCase("sim"))
	{
		jdAguarde.setVisible(false);
		setEnabled(true);
		jogo.limparMatriz();

		// Both grids hold line*colum cells in the same row-major order, so one index walks both.
		// Every cell loses its icon and goes back to the water colour (102,101,255), which
		// trocaCor and voltaCor treat as not yet fired at.
		for(int i = 0; i < jPanel5.getComponentCount(); i++)
		{
			JButton botao = (JButton)jPanel5.getComponent(i);
			botao.setIcon(null);
			botao.setBackground(new Color(102, 101, 255));
			botao = (JButton)jPanel4.getComponent(i);
			botao.setIcon(null);
			botao.setBackground(new Color(102, 101, 255));
		}

		// The enemy-cell listeners come off here. iniciarJogo adds a fresh set at the start of the
		// next round, so each click is handled once.
		retirarEventosMapaInimigo();
		// During play jPanel3 is the chat panel. It is dropped here, and adicionarTelaNavios puts
		// a new placement panel at the bottom.
		remove(jPanel3);
		// A Bote matches rb1, which adicionarTelaNavios selects by default.
		barco = new Bote();
		// Against the computer naviosComputador holds 5, 8 or 10 ships after criarJogo, so the
		// placement counters are rebuilt from its size. Online the list keeps five, so the count
		// follows the board size, as in criarJogo.
		numeroBarcos = naviosComputador.size();
		if(!jogo.EhContraComp() && line == 15)
			numeroBarcos = 8;
		else if(!jogo.EhContraComp() && line == 20)
			numeroBarcos = 10;
		// Must come after numeroBarcos is set, because the per-type counts on the radios are
		// derived from it.
		adicionarTelaNavios();

		if(jogo.EhContraComp())
		{
			jogadorComputador computer = jogo.getComp();
			// Clears the computer's targeting state and the hint, so its first shot of the new
			// round starts as if nothing had been hit.
			computer.zeraEventosComputador();
			iAcertou = 0;
		}

		// Hiding and showing the frame again makes it lay out the swapped bottom panel.
		setVisible(false);
		setVisible(true);
		jogo.reiniciarJogo(numeroBarcos);
	}
	else
	{
		jlReiniciarTexto.setText("Seu adversário não deseja reiniciar. Deseja sair do jogo?\nSe sim seu oponente será declarado vencedor!");
		jdReiniciar.setTitle("Reiniciar");
		jdAguarde.setVisible(false);
		setEnabled(false);
		jdReiniciar.pack();
		jdReiniciar.setVisible(true);
	}
    }

    /**
     * Shared by the in-game "Sair Jogo" button and the entry screen's "Sair" button. The text test
     * comes first, so on the entry screen, where jogo has not been created, jogo is never read.
     * Only the in-game button sends "0sair", and only online.
     */
    private void sairJogo(java.awt.event.ActionEvent evt)
    {
	JButton butao = (JButton)evt.getSource();

	if(butao.getText().equalsIgnoreCase("Sair Jogo") && !jogo.EhContraComp())
		jogo.escreverMensagem("0sair");

	System.exit(0);
	dispose();
    }

    /**
     * Maps ship button btN to radio rbN through the digit at index 2, so "bt3" becomes "rb3".
     * selecionar returns " " when that type has none left, and " ".compareTo(" ") is 0, while
     * "rb3" compares greater. So only a type with ships left becomes the ship to place.
     */
    private void selecionarNavio(java.awt.event.ActionEvent evt)
    {
	String navio = "rb";
	JButton botao = (JButton)evt.getSource();
	navio = navio+botao.getName().substring(2, 3);
	String retorno = selecionar(navio);

	if(retorno.compareTo(" ") > 0)
		adicionarNavio(botao);
    }

    /**
     * Swaps the placement panel for the chat panel, arms the enemy map and marks the game as
     * running. chat reads jogo.EhSuaVez for the status line, so whose turn it is must already be
     * set; offline, criarJogo sets it to the player.
     */
    private void iniciarJogo()
    {
	remove(jPanel3);
	chat();
	eventosMapaInimigo();
	reajustarJanela();
	pack();
        jogo.setJogoRodando(true);
    }

    /**
     * Offline, play starts at once. Online, true (from the Iniciar button) disables the frame,
     * shows the waiting dialog at a height of 50 and sends "0aguarde"; false hides the dialog,
     * re-enables the frame and starts play.
     */
    public void sincronizarJogadores(boolean aguardar)
    {
	if(jogo.EhContraComp())
		iniciarJogo();
	else if(aguardar)
	{
            setEnabled(false);
            jlAguarde.setText("Aguarde até que seu adversário termine de colocar os navios!");
            jdAguarde.setVisible(true);
            jdAguarde.pack();
            jdAguarde.setSize(jdAguarde.getWidth(), 50);
            aguardando = true;
            
            jogo.escreverMensagem("0aguarde");
	}
	else
	{
            jdAguarde.setVisible(false);
            setEnabled(true);
            aguardando = false;
            
            iniciarJogo();
	}
    }

    /**
     * Gives each enemy cell three listeners: moving over it paints it yellow, leaving it restores
     * water, and a click fires through setCor. A second call without retirarEventosMapaInimigo in
     * between would stack a second set, and a click would then be handled twice.
     */
    private void eventosMapaInimigo()
    {
        for(int i = 0; i < jPanel4.getComponentCount(); i++)
	{
		JButton botao = (JButton)jPanel4.getComponent(i);
		botao.addMouseMotionListener
		(
                    new MouseMotionAdapter()
                    {
                        public void mouseMoved(MouseEvent evt)
                        {
                            trocaCor(evt);
                        }
                    }
		);

		botao.addMouseListener
		(
                    new MouseAdapter()
                    {
                        public void mouseExited(MouseEvent evt)
                        {
                            voltaCor(evt);
                        }
                    }
		);

		botao.addMouseListener
		(
                    new MouseAdapter()
                    {
                        public void mouseClicked(MouseEvent evt)
                        {
                            setCor(evt);
                        }
                    }

		);
	}
    }

    /**
     * Takes every mouse and mouse-motion listener off every enemy cell, so the cells stop reacting
     * until eventosMapaInimigo adds listeners again.
     */
    private void retirarEventosMapaInimigo()
    {
        for(int i = 0; i < jPanel4.getComponentCount(); i++)
	{
		JButton botao = (JButton)jPanel4.getComponent(i);
		MouseListener[] mouse = botao.getMouseListeners();
		MouseMotionListener[] mouseM = botao.getMouseMotionListeners();

		for(int j = 0; j < mouse.length; j++)
			botao.removeMouseListener(mouse[j]);
		
		for(int z = 0; z < mouseM.length; z++)
			botao.removeMouseMotionListener(mouseM[z]);
	}
    }
    /**
     * Finds the jpNavios component whose name equals navio, ignoring case. It returns " " when no
     * component matches or when that radio's count text is "0". Otherwise it selects the radio, so
     * the selection follows the clicked ship button, and returns the radio's name.
     */
    private String selecionar(String navio)
    {
	for(int i = 0; i < jpNavios.getComponentCount(); i++)
	{
		String selecao = jpNavios.getComponent(i).getName();

		if(selecao.equalsIgnoreCase(navio))
		{
			JRadioButton radio = (JRadioButton)jpNavios.getComponent(i);

			if(radio.getText().equalsIgnoreCase("0"))
				return " ";

			radio.setSelected(true);
			return selecao;
		}
	}

	return " ";
    }

    /**
     * Picks the ship type from the button name: bt1 Bote, bt2 Submarino, bt3 Crusador, bt4
     * Atirador, and any other name PortaAvioes. Each call makes a new instance, so a placed ship
     * keeps its own squares while the next one is previewed.
     */
    private void adicionarNavio(JButton navio)
    {
	if(navio.getName().equalsIgnoreCase("bt1"))
		barco = new Bote();
	else if(navio.getName().equalsIgnoreCase("bt2"))
		barco = new Submarino();
	else if(navio.getName().equalsIgnoreCase("bt3"))
		barco = new Crusador();
	else if(navio.getName().equalsIgnoreCase("bt4"))
		barco = new Atirador();
	else
		barco = new PortaAvioes();
    }

    /**
     * ehVertical changes only when the pressed toggle disagrees with it. The ButtonGroup keeps
     * exactly one toggle selected, and the next preview uses the new orientation.
     */
    private void mudarPosicao(java.awt.event.ActionEvent evt)
    {
	JToggleButton botao = (JToggleButton)evt.getSource();

	if(botao.getName().equalsIgnoreCase("tbVertical") && !ehVertical)
	{
		ehVertical = true;
		jButton2.setIcon(null);
	}
	else if(botao.getName().equalsIgnoreCase("tbHorizontal") && ehVertical)
		ehVertical = false;
    }

    /**
     * Builds a new jPanel3 for play: a text field and Enviar on top, the shared jtChat pane in a
     * scroll pane in the middle and a read-only status line below. A new panel has width 0, so the
     * preferred size only fixes the height at 150, and BorderLayout.SOUTH stretches it to the
     * frame's width.
     */
    private void chat()
    {
	jPanel3 = new JPanel();
	JPanel chat = new JPanel();
	jPanel3.setLayout(new BorderLayout(5,0));
	jPanel3.setBorder(BorderFactory.createEtchedBorder());
	jPanel3.setPreferredSize(new Dimension(jPanel3.getWidth(), 150));
	chat.setLayout(new BoxLayout(chat, BoxLayout.X_AXIS));
	tfChat = new JTextField();
	tfChat.addKeyListener
	(
		new KeyAdapter()
		{
			// Each key press goes to enterPressionado, which acts only on Enter.
			public void keyPressed(KeyEvent evt)
			{
				enterPressionado(evt);
			}
                }
	);
	tfStatus = new JTextField();
	JScrollPane jsChat = new JScrollPane();
	JButton btEnviar = new JButton();
	// The pane is read-only; lines reach it through the thread's append in enviarMensagem.
	jtChat.setEditable(false);
	jsChat.setViewportView(jtChat);
	jsChat.setSize(jsChat.getWidth(), 50);
	btEnviar.setText("Enviar");

	// The status line starts with whose turn it is at this moment; setTextoJogadorVez updates it
	// later.
	if(jogo.EhSuaVez())
		tfStatus.setText("Sua vez de jogar!");
	else
		tfStatus.setText("É a vez do seu adversário jogar!");


	tfStatus.setEditable(false);
	btEnviar.addActionListener
	(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				adicionarMensagem(evt);
			}
		}
	);
	chat.add(tfChat);
	chat.add(btEnviar);
	jPanel3.add(chat, BorderLayout.NORTH);
	jPanel3.add(jsChat, BorderLayout.CENTER);
	jPanel3.add(tfStatus, BorderLayout.SOUTH);
	getContentPane().add(jPanel3, BorderLayout.SOUTH);
	// Focus goes to the chat field so the player can type without clicking it first.
	tfChat.requestFocus();
    }

    /**
     * Only VK_ENTER sends; every other key reaches the text field as usual.
     */
    private void enterPressionado(KeyEvent evt)
    {
	if(evt.getKeyCode() == KeyEvent.VK_ENTER)
		enviarMensagem();
    }

    /**
     * Reverts only the hover yellow (255,255,0) to water, so red hits and cyan misses keep their
     * colour when the pointer leaves.
     */
    private void voltaCor(MouseEvent evt)
    {
	JButton botao = (JButton)evt.getSource();

	if(botao.getBackground().getRed() == 255 && botao.getBackground().getGreen() == 255 && botao.getBackground().getBlue() == 0)
		botao.setBackground(new Color(102, 101, 255));
    }

    /**
     * Traced over the colours this class uses: water (102,101,255) passes all six tests and turns
     * yellow. A hit (204,0,0) fails red != 204, a miss (0,204,204) fails red != 0, and yellow
     * fails blue != 0, so cells already fired at are never highlighted.
     */
    private void trocaCor(MouseEvent evt)
    {
	JButton botao = (JButton)evt.getSource();

	if(botao.getBackground().getRed() != 204 && botao.getBackground().getGreen() != 0 && botao.getBackground().getBlue() != 0
	&& botao.getBackground().getRed() != 0 && botao.getBackground().getGreen() != 204 && botao.getBackground().getBlue() != 204)
		botao.setBackground(new Color(255, 255, 0));
    }

    /**
     * Fires at a clicked enemy cell, only while the game is not over, only on the player's turn
     * and only on a yellow cell, which by trocaCor is one not fired at yet. The clicked cell is
     * stored in the field botao, because atualizarInterface paints that field with the result.
     */
    private void setCor(MouseEvent evt)
    {
	if(!jogo.EhFimJogo() && jogo.EhSuaVez())
	{
                botao = (JButton)evt.getSource();

		if(botao.getBackground().getRed() == 255 && botao.getBackground().getGreen() == 255 && botao.getBackground().getBlue() == 0)
		{
			// Online, the turn is switched with alteraJogadorVez before the shot goes out;
			// atualizarInterface later checks EhSuaVez to decide whether to send "0suavez".
			if(!jogo.EhContraComp())
				jogo.alteraJogadorVez();

        		jPanel4.setEnabled(false);
			// Row and column come from the cell name "btRRCC": for "bt0312", substring(2, 4) is
			// "03", giving 3, and substring(4, 6) is "12", giving 12.
			int linha = Integer.parseInt(botao.getName().substring(2, 4));
			int coluna = Integer.parseInt(botao.getName().substring(4, 6));
			boolean ehNavio = false;
			String acertou = "0";

			if(jogo.EhContraComp())
			{
				// Offline, the model answers at once. A reply containing "w" holds the result code
				// before the w and the sunk ship's description after it, which mostrarNavio draws
				// on the enemy map.
				acertou = jogo.fazerJogada(linha, coluna, true);

				if(acertou.indexOf("w") != -1)
				{
					atualizarInterface(acertou.substring(0, acertou.indexOf("w")));
					mostrarNavio(acertou.substring(acertou.indexOf("w")+1));
				}
				else
					atualizarInterface(acertou);
			}
			else
			{
                                String linhaStr, colunaStr;
				
                                // Online, the shot is sent as "0" plus a two-digit row and column,
                                // so row 3, column 12 gives "00312". The result arrives later
                                // through atualizarInterface, which paints botao, so botao must
                                // still point at this cell when it does.
                                if(linha < 10)
					linhaStr = "0"+linha;
				else
					linhaStr = Integer.toString(linha);

				if(coluna < 10)
					colunaStr = "0"+coluna;
				else
					colunaStr = Integer.toString(coluna);

				jogo.escreverMensagem("0"+linhaStr+colunaStr);
			}

			// Offline, the computer shoots back within the same click, but only if the player's
			// shot did not end the game.
			if(jogo.EhContraComp() && !jogo.EhFimJogo())
			{
				acertou = "0";
				ehNavio = false;
				jogadorComputador comp = jogo.getComp();
				// pensar receives the hint, and the computer's chosen target is read back with
				// getLinha and getColuna for the shot at the player's board.
				comp.pensar(iAcertou);
				acertou = jogo.fazerJogada(comp.getLinha(), comp.getColuna(), false);

				// Updates the hint for the computer's next shot. In this branch, a reply starting
				// with "2" (a ship destroyed) resets it to 0 and clears the computer's events, and
				// any other reply sets 1. In the else branch a nonzero hint becomes 2.
				if(acertou != "0")
				{
					if(!(acertou.substring(0, 1)).equalsIgnoreCase("2"))
						iAcertou = 1;
					else
					{
						iAcertou = 0;
						comp.zeraEventosComputador();
					}
				}
				else
				{
					if(iAcertou != 0)
						iAcertou = 2;
				}

				// Codes "3", "2"+name and "1" mark the player's own cell red (204,0,0); anything
				// else is painted cyan (0,204,204). A "2" reply also names the lost ship, so
				// "2Crusador" shows "O Computador Destruiu o Seu Crusador!".
				if(acertou.equalsIgnoreCase("3"))
					ehNavio = true;
				else if((acertou.substring(0, 1)).equalsIgnoreCase("2"))
				{
					ehNavio = true;
					JOptionPane.showMessageDialog(null, "O Computador Destruiu o Seu "+acertou.substring(1)+"!");
				}
				else if((acertou).equalsIgnoreCase("1"))
					ehNavio = true;

				if(ehNavio)
					ehNavio = pintarBotao(comp.getLinha(), comp.getColuna(), new Color(204, 0, 0));
				else
					pintarBotao(comp.getLinha(), comp.getColuna(), new Color(0, 204, 204));

			}
		}
	}
	// Focus returns to the chat field after every board click, including ignored ones.
	tfChat.requestFocus();
    }

    /**
     * Applies the result of the player's own shot to the enemy cell held in botao. "3" ends the
     * game with the player as winner, "2"+name reports a destroyed ship, "1" is a hit and any
     * other value is a miss. An empty string reaches substring(0, 1) and throws
     * StringIndexOutOfBoundsException.
     */
    public void atualizarInterface(String acertou)
    {
	boolean ehNavio = false;

	if(acertou.equalsIgnoreCase("3"))
	{
		ehNavio = true;
                jogo.setFimJogo(true);
		jogo.setGanhador(jogo.getJogador());
                JOptionPane.showMessageDialog(null, "Você Venceu o Jogo!!!!");

                // Only online wins are recorded. The player's win count goes up; if the player is
                // already ranked the ranking is re-sorted, otherwise the player is added and the
                // file is rewritten only when novoJogador reports success.
                if(!jogo.EhContraComp())
		{
			Jogador jogador = jogo.getJogador();
			jogador.incrementaVitorias();

			if(jogador.getEstaNoRanking())
				jogo.getRanking().ordenarRanking();
			else
			{
				boolean funcionou = jogo.getRanking().novoJogador(jogador);

				if(funcionou)
					jogo.getRanking().alterarArquivo();
			}
		}
	}
	else if((acertou.substring(0, 1)).equalsIgnoreCase("2"))
	{
		ehNavio = true;
		JOptionPane.showMessageDialog(null, "Você Destruiu Um "+acertou.substring(1)+"!");
	}
	else if(acertou.equalsIgnoreCase("1"))
		ehNavio = true;

                // Hits are painted red (204,0,0) and misses cyan (0,204,204), the two colours that
                // stop trocaCor from highlighting the cell again.
                if(ehNavio)
                        botao.setBackground(new Color(204, 0, 0));
                else
                        botao.setBackground(new Color(0, 204, 204));

                // Online, once the turn has passed, the peer is told with "0suavez" and the status
                // line switches to the opponent's turn (type 1).
                if(!jogo.EhSuaVez() && !jogo.EhContraComp())
		{
			jogo.escreverMensagem("0suavez");
                        setTextoJogadorVez(1);
		}
    }

    /**
     * Previews the ship at the own-map cell under the pointer. setPosicao is asked with the cell's
     * row and column, the sea size, the orientation and jogo. When it accepts, the "v" or "h"
     * images are chosen and each square's icon is drawn. podeColocar records the answer for
     * setCorNavio, and nothing happens once barco is null.
     */
    private void trocaCorNavio(MouseEvent evt)
    {
	if(barco != null)
	{
		JButton botao = (JButton)evt.getSource();
		int linha = Integer.parseInt(botao.getName().substring(2, 4));
		int coluna = Integer.parseInt(botao.getName().substring(4, 6));
		boolean possivel = barco.setPosicao(linha, coluna, jogo.getLinhasMar(), jogo.getColunasMar(), ehVertical, false, jogo);

		if(possivel)
		{
			podeColocar = true;

			if(ehVertical)
				barco.adicionarImagem("v");
			else
				barco.adicionarImagem("h");

			// Each square reports its own row and column, and adicionarImagem finds the own-map
			// cell with that name.
			for(int i = 0; i < barco.getQtdQuadrados(); i++)
			{
				linha = barco.getEmbarcacao(i).getLinha();
				coluna = barco.getEmbarcacao(i).getColuna();
				adicionarImagem(linha, coluna, barco.getEmbarcacao(i).getIcone());
			}
		}
		else
			podeColocar = false;
	}
    }

    /**
     * Clears the preview when the pointer leaves a cell: it recomputes the footprint from the cell
     * just left and sets those icons to null. A footprint that setPosicao rejects was never drawn,
     * so nothing is cleared for it.
     */
    private void voltaCorNavio(MouseEvent evt)
    {
	if(barco != null)
	{
		JButton botao = (JButton)evt.getSource();
		int linha = Integer.parseInt(botao.getName().substring(2, 4));
		int coluna = Integer.parseInt(botao.getName().substring(4, 6));
		boolean possivel = barco.setPosicao(linha, coluna, jogo.getLinhasMar(), jogo.getColunasMar(), ehVertical, false, jogo);

		if(possivel)
		{
			for(int i = 0; i < barco.getQtdQuadrados(); i++)
			{
				linha = barco.getEmbarcacao(i).getLinha();
				coluna = barco.getEmbarcacao(i).getColuna();
				adicionarImagem(linha, coluna, null);
			}
		}
	}
    }

    /**
     * Commits the ship when the last preview was accepted and the clicked cell shows an icon. The
     * icons are drawn again, the ship is registered with setNavioMar, and trocarBarco moves on;
     * barco then refers to the next ship, so later previews and clears act on that one.
     */
    private void setCorNavio(MouseEvent evt)
    {
	if(barco != null && podeColocar)
	{
		JButton botao = (JButton)evt.getSource();

		if(botao.getIcon() != null)
		{
			for(int i = 0; i < barco.getQtdQuadrados(); i++)
			{
				int linha = barco.getEmbarcacao(i).getLinha();
				int coluna = barco.getEmbarcacao(i).getColuna();
				adicionarImagem(linha, coluna, barco.getEmbarcacao(i).getIcone());
			}

			jogo.setNavioMar(barco, false);
			trocarBarco("rb");
			podeColocar = false;
		}
	}
    }

    /**
     * After a placement, lowers the selected type's count and numeroBarcos and returns true with
     * barco set to the next ship. While the type still has ships, the same type comes back. At 0,
     * the first radio in panel order with a nonzero count is selected and its type is used. With
     * numeroBarcos at 1 or less, barco becomes null and entrarNoJogo shows Iniciar.
     */
    private boolean trocarBarco(String nome)
    {
	// Worked case with 8 ships (2,2,2,1,1): two Botes take rb1 from 2 to 0 and numeroBarcos from 8
	// to 6, and the second pass then selects rb2, so a Submarino follows. The eighth placement
	// finds numeroBarcos at 1 and takes the else branch, leaving the radio texts as they are.
	if(numeroBarcos > 1)
	{
		for(int i = 0; i < jpNavios.getComponentCount(); i++)
		{
			// All components in jpNavios are named rbN or btN at this point, so the two-letter
			// prefix tells radios from ship buttons.
			if((jpNavios.getComponent(i).getName().substring(0, 2)).equalsIgnoreCase(nome))
			{
				JRadioButton radio = (JRadioButton)jpNavios.getComponent(i);

				if(radio.isSelected())
				{
					int qtd = Integer.parseInt(radio.getText());
					qtd--;
					radio.setText(Integer.toString(qtd));
					numeroBarcos--;

					if(qtd > 0)
					{
						// "bt" plus the radio's digit names the matching ship button, which
						// adicionarNavio turns into a new ship.
						String navio = "bt"+radio.getName().substring(2, 3);

						for(int cont = 0; cont < jpNavios.getComponentCount(); cont++)
						{
							if(jpNavios.getComponent(cont).getName().equalsIgnoreCase(navio))
							{
								adicionarNavio((JButton)jpNavios.getComponent(cont));
								return true;
							}
						}
					}
				}
			}
		}

		for(int j = 0; j < jpNavios.getComponentCount(); j++)
		{
			if((jpNavios.getComponent(j).getName().substring(0, 2)).equalsIgnoreCase(nome))
			{
				JRadioButton radio = (JRadioButton)jpNavios.getComponent(j);

				if(!radio.getText().equalsIgnoreCase("0"))
				{
					radio.setSelected(true);
					String navio = "bt"+radio.getName().substring(2, 3);

					for(int z = 0; z < jpNavios.getComponentCount(); z++)
					{
						if(jpNavios.getComponent(z).getName().equalsIgnoreCase(navio))
						{
							adicionarNavio((JButton)jpNavios.getComponent(z));
							return true;
						}
					}
				}
			}
		}
	}
	else
	{
		barco = null;
		entrarNoJogo();
	}

	return false;
    }

    /**
     * Paints the own-map cell at an integer row and column, building the same padded name as
     * construirTela, so (3, 12) becomes "bt0312". It returns false when no cell has that name, as
     * for a row outside the grid.
     */
    private boolean pintarBotao(int linha, int coluna, Color cor)
    {
	String nome;

	if(linha < 10)
		nome = "bt0"+linha;
	else
		nome = "bt"+linha;

	if(coluna < 10)
		nome = nome+"0"+coluna;
	else
		nome = nome+coluna;

	for(int i = 0; i < jPanel5.getComponentCount(); i++)
	{
		String nomeBotao = jPanel5.getComponent(i).getName();

		if(nomeBotao.equalsIgnoreCase(nome))
		{
			JButton botao = (JButton)jPanel5.getComponent(i);
			botao.setBackground(cor);
			return true;
		}
	}

	return false;
    }
    
    /**
     * Ends placement: it hides the two orientation toggles, all radios and all ship buttons, then
     * switches jpNavios to BorderLayout and fills it with an Iniciar button that calls
     * sincronizarJogadores(true). The cast holds because jPanel8 contains only the two toggles.
     */
    private void entrarNoJogo()
    {
	for(int i = 0; i < jPanel8.getComponentCount(); i++)
	{
		JToggleButton botao = (JToggleButton)jPanel8.getComponent(i);
		botao.setVisible(false);
	}

	for(int j = 0; j < jpNavios.getComponentCount(); j++)
	{
		if((jpNavios.getComponent(j).getName().substring(0, 2)).equalsIgnoreCase("bt"))
		{
			JButton botao = (JButton)jpNavios.getComponent(j);
			botao.setVisible(false);
		}
		else
		{
			JRadioButton radio = (JRadioButton)jpNavios.getComponent(j);
			radio.setVisible(false);
		}
	}

	jpNavios.setLayout(new BorderLayout(5,0));
	JButton novoBotao = new JButton();
	novoBotao.setText("Iniciar");
	jpNavios.add(novoBotao, BorderLayout.CENTER);
	novoBotao.addActionListener
	(
		new java.awt.event.ActionListener()
                {
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
                            sincronizarJogadores(true);
			}
                }
	);
    }

    /**
     * Sets or clears (with null) the icon on the own-map cell named from the padded row and
     * column, and returns whether such a cell exists.
     */
    private boolean adicionarImagem(int linha, int coluna, Icon icone)
    {
	String nome;

	if(linha < 10)
		nome = "bt0"+linha;
	else
		nome = "bt"+linha;

	if(coluna < 10)
		nome = nome + "0" + coluna;
	else
		nome = nome + coluna;

	for(int i = 0; i < jPanel5.getComponentCount(); i++)
	{
		if(jPanel5.getComponent(i).getName().equalsIgnoreCase(nome))
		{
			JButton botao = (JButton)jPanel5.getComponent(i);
			botao.setIcon(icone);
			return true;
		}
	}

	return false;
    }

    /**
     * The height is 275 plus 25 per row, 25 being the preferred cell size: 10 rows give 525, 15
     * give 650 and 20 give 775. The width is kept, and hiding then showing the frame makes it lay
     * out at the new size.
     */
    public void reajustarJanela()
    {
	int tamanho = 275;
	tamanho+=(line * 25);
	setSize(getWidth(), tamanho);
	setVisible(false);
	setVisible(true);
    }

    /**
     * Runs whenever the options dialog loses focus. It resets the dialog to the size choice under
     * Criar and re-enables the main frame that entrarJogo disabled.
     */
    private void sairJanela(WindowEvent evt)
    {
	jdOpcoesJogo.remove(pnTamanho);
	telaOpcoesServidor("combo");
	btCriar.setText("Criar");
	setEnabled(true);
	requestFocus();
    }

    /**
     * Swaps the middle of the options dialog. "Criar Jogo" brings back the size combo and labels
     * the action button Criar; "Entrar no Jogo" shows an IP field and labels it Entrar. criarJogo
     * reads that label to choose between hosting and connecting.
     */
    private void criarServer(java.awt.event.ActionEvent evt)
    {
	JButton botao = (JButton)evt.getSource();
	// The old middle panel is removed first, because telaOpcoesServidor adds a new one to the same
	// CENTER slot.
	jdOpcoesJogo.remove(pnTamanho);

	if(botao.getText().equalsIgnoreCase("Criar Jogo"))
	{
		telaOpcoesServidor("combo");
		btCriar.setText("Criar");
	}
	else
	{
		telaOpcoesServidor("");
		btCriar.setText("Entrar");
	}

    }

    /**
     * Voltar hides the dialog and re-enables the frame that entrarJogo disabled.
     */
    private void sairTela(java.awt.event.ActionEvent evt)
    {
	jdOpcoesJogo.setVisible(false);
	setEnabled(true);
	setVisible(true);
    }

    /**
     * Builds a fresh middle panel and replaces the fields pnTamanho, cbTamanho and jfIp, so
     * criarJogo reads the widgets currently shown. "combo" shows the three map sizes; any other
     * value shows the IP field. In the IP case the new cbTamanho gets no model and is not added,
     * so its selected index is -1.
     */
    private void telaOpcoesServidor(String componente)
    {
	pnTamanho = new JPanel();
	jlTextoTamanho = new JLabel();
	cbTamanho = new JComboBox();
	jfIp = new JTextField();
	pnTamanho.setLayout(new GridBagLayout());
	pnTamanho.setBorder(BorderFactory.createEtchedBorder());
	jlTextoTamanho.setFont(new Font("Arial", 1, 14));
	jlTextoTamanho.setForeground(new Color(0, 102, 0));

	if(componente.equalsIgnoreCase("combo"))
		jlTextoTamanho.setText("Escolha o Tamanho do Mapa");
	else
		jlTextoTamanho.setText("Digite Um IP");


	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	pnTamanho.add(jlTextoTamanho, gridBagConstraints);

	if((componente.equalsIgnoreCase("combo")))
	{
		cbTamanho.setModel(new DefaultComboBoxModel(new String[] { "Pequeno (10 x 10)", "Médio (15 x 15)", "Grande (20 x 20)" }));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnTamanho.add(cbTamanho, gridBagConstraints);
	}
	else
	{
		// The IP field has no column count, so this preferred size is what gives it a usable width
		// in the GridBagLayout.
		jfIp.setPreferredSize(new java.awt.Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnTamanho.add(jfIp, gridBagConstraints);
	}

	jdOpcoesJogo.getContentPane().add(pnTamanho, BorderLayout.CENTER);
	jdOpcoesJogo.pack();
    }

    /**
     * Builds a new placement panel in jPanel3 at the bottom of the frame. Radio rbN shows how many
     * ships of type N remain and shares its digit with ship button btN; selecionarNavio,
     * selecionar and trocarBarco find each other's widgets through these names.
     */
    private void adicionarTelaNavios()
    {
	jPanel3 = new javax.swing.JPanel();
	jPanel8 = new javax.swing.JPanel();
	jpNavios = new javax.swing.JPanel();
	bgPosicao = new javax.swing.ButtonGroup();
	bgNavios = new javax.swing.ButtonGroup();
	tbVertical = new javax.swing.JToggleButton();
	tbHorizontal = new javax.swing.JToggleButton();
	rb1 = new javax.swing.JRadioButton();
	rb2 = new javax.swing.JRadioButton();
	rb3 = new javax.swing.JRadioButton();
	rb4 = new javax.swing.JRadioButton();
	rb5 = new javax.swing.JRadioButton();
	bt1 = new javax.swing.JButton();
	bt2 = new javax.swing.JButton();
	bt3 = new javax.swing.JButton();
	bt4 = new javax.swing.JButton();
	bt5 = new javax.swing.JButton();

	String[] qtds = new String[5];

	// Counts per type come from numeroBarcos: 5 gives one of each, 8 gives 2,2,2,1,1, and any
	// other value gives two of each, 10 in all. The counts should add up to numeroBarcos, because
	// trocarBarco ends placement on numeroBarcos, not on the radios.
	if(numeroBarcos == 5)
	{
		qtds[0] = "1";
		qtds[1] = "1";
		qtds[2] = "1";
		qtds[3] = "1";
		qtds[4] = "1";
	}
	else if(numeroBarcos == 8)
	{
		qtds[0] = "2";
		qtds[1] = "2";
		qtds[2] = "2";
		qtds[3] = "1";
		qtds[4] = "1";
	}
	else
	{
		qtds[0] = "2";
		qtds[1] = "2";
		qtds[2] = "2";
		qtds[3] = "2";
		qtds[4] = "2";
	}

	jPanel3.setLayout(new java.awt.BorderLayout(5, 0));
	jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
	jPanel8.setLayout(new java.awt.BorderLayout());
	jPanel8.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
	bgPosicao.add(tbVertical);
	tbVertical.setSelected(true);
	// The field is reset along with the toggle so the first preview of a round is vertical,
	// matching what the panel shows.
	ehVertical = true;
	tbVertical.setText("Vertical");
	tbVertical.setName("tbVertical");
	tbVertical.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			mudarPosicao(evt);
		}
	});

	jPanel8.add(tbVertical, java.awt.BorderLayout.SOUTH);
	bgPosicao.add(tbHorizontal);
	tbHorizontal.setText("Horizontal");
	tbHorizontal.setName("tbHorizontal");
	tbHorizontal.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			mudarPosicao(evt);
		}
	});

	jPanel8.add(tbHorizontal, java.awt.BorderLayout.NORTH);
	jPanel3.add(jPanel8, java.awt.BorderLayout.WEST);
	jpNavios.setLayout(new java.awt.GridBagLayout());
	jpNavios.setName("jpNavios");
	bgNavios.add(rb1);
	// rb1 starts selected to match barco, which the constructor and reiniciar set to a Bote.
	rb1.setSelected(true);
	rb1.setText(qtds[0]);
	rb1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rb1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	rb1.setMargin(new java.awt.Insets(0, 0, 0, 0));
	rb1.setName("rb1");
	jpNavios.add(rb1, new java.awt.GridBagConstraints());
	rb1.getAccessibleContext().setAccessibleName("rb1");
	bgNavios.add(rb2);
	rb2.setText(qtds[1]);
	rb2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rb2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	rb2.setMargin(new java.awt.Insets(0, 0, 0, 0));
	rb2.setName("rb2");
	jpNavios.add(rb2, new java.awt.GridBagConstraints());
	rb2.getAccessibleContext().setAccessibleName("rb2");
	bgNavios.add(rb3);
	rb3.setText(qtds[2]);
	rb3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rb3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	rb3.setMargin(new java.awt.Insets(0, 0, 0, 0));
	rb3.setName("rb3");
	jpNavios.add(rb3, new java.awt.GridBagConstraints());
	rb3.getAccessibleContext().setAccessibleName("rb3");
	bgNavios.add(rb4);
	rb4.setText(qtds[3]);
	rb4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rb4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	rb4.setMargin(new java.awt.Insets(0, 0, 0, 0));
	rb4.setName("rb4");
	jpNavios.add(rb4, new java.awt.GridBagConstraints());
	rb4.getAccessibleContext().setAccessibleName("rb4");
	bgNavios.add(rb5);
	rb5.setText(qtds[4]);
	rb5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rb5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	rb5.setMargin(new java.awt.Insets(0, 0, 0, 0));
	rb5.setName("rb5");
	jpNavios.add(rb5, new java.awt.GridBagConstraints());
	rb5.getAccessibleContext().setAccessibleName("rb5");
	bt1.setMargin(new java.awt.Insets(0, 1, 0, 1));
	bt1.setBorderPainted(false);
	bt1.setName("bt1");
	// The ship icons are loaded from paths relative to the working directory, so the imagens
	// folder must sit where the program is started.
	bt1.setIcon(new javax.swing.ImageIcon("imagens/navios/bote.gif"));
	bt1.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			selecionarNavio(evt);
        	}
	});
	java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	jpNavios.add(bt1, gridBagConstraints);
	bt2.setMargin(new java.awt.Insets(0, 1, 0, 1));
	bt2.setBorderPainted(false);
	bt2.setName("bt2");
	bt2.setIcon(new javax.swing.ImageIcon("imagens/navios/submarino.gif"));
	bt2.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			selecionarNavio(evt);
        	}
	});

	java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
	gridBagConstraints2.gridx = 1;
	gridBagConstraints2.gridy = 1;
	jpNavios.add(bt2, gridBagConstraints2);
	bt3.setMargin(new java.awt.Insets(0, 1, 0, 1));
	bt3.setBorderPainted(false);
	bt3.setName("bt3");
	bt3.setIcon(new javax.swing.ImageIcon("imagens/navios/crusador.gif"));
	bt3.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			selecionarNavio(evt);
        	}
	});

	java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
	gridBagConstraints3.gridx = 2;
	gridBagConstraints3.gridy = 1;
	jpNavios.add(bt3, gridBagConstraints3);
	bt4.setMargin(new java.awt.Insets(0, 1, 0, 1));
	bt4.setBorderPainted(false);
	bt4.setName("bt4");
	bt4.setIcon(new javax.swing.ImageIcon("imagens/navios/atirador.gif"));
	bt4.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			selecionarNavio(evt);
        	}
	});
	java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
	gridBagConstraints4.gridx = 3;
	gridBagConstraints4.gridy = 1;
	jpNavios.add(bt4, gridBagConstraints4);

	bt5.setMargin(new java.awt.Insets(0, 1, 0, 1));
	bt5.setBorderPainted(false);
	bt5.setName("bt5");
	bt5.setIcon(new javax.swing.ImageIcon("imagens/navios/portaAvioes.gif"));
	bt5.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
                    selecionarNavio(evt);
        	}
	});
	java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
	gridBagConstraints5.gridx = 4;
	gridBagConstraints5.gridy = 1;
	jpNavios.add(bt5, gridBagConstraints5);
	jPanel3.add(jpNavios, java.awt.BorderLayout.CENTER);
	getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Requires a non-empty nickname, then opens the options dialog and disables the frame until
     * Voltar, a loss of focus or criarJogo re-enables or replaces it. Against the computer (index
     * 0) both mode buttons are disabled, so the dialog stays on the size choice; online they
     * choose between hosting and joining.
     */
    private void entrarJogo(java.awt.event.ActionEvent evt)
    {
	if(jfNome.getText().length() == 0)
		JOptionPane.showMessageDialog(null, "Digite Um Apelido!");
	else
	{
		jdOpcoesJogo.setVisible(true);
		jdOpcoesJogo.setLocation(100,100);

		if(cbAdversario.getSelectedIndex() == 0)
		{
			btCliente.setEnabled(false);
			btServer.setEnabled(false);
		}    else
                {
                        btCliente.setEnabled(true);
                        btServer.setEnabled(true);
                }
		jdOpcoesJogo.pack();
		this.setEnabled(false);
	}
    }

    private void adicionarMensagem(ActionEvent evt)
    {
	enviarMensagem();
    }

    /**
     * Shows the line locally through the thread's append with its current attribute; online it
     * also sends the line prefixed with "1", which separates chat from the "0"-prefixed game
     * commands. The field is then cleared, even when it was empty.
     */
    private void enviarMensagem()
    {
	BatalhaNavalThread iniciar = jogo.getIniciar();
	iniciar.append(jogo.getJogador().getNome()+":   "+tfChat.getText()+"\n", iniciar.getAtributo());

	if(!jogo.EhContraComp())
		jogo.escreverMensagem("1"+jogo.getJogador().getNome()+":   "+tfChat.getText());

	tfChat.setText("");
    }

    /**
     * Creates the model and the game screen from the options dialog. Offline, medium adds three
     * ships to naviosComputador (8, 15x15), large adds five (10, 20x20) and small adds none (5,
     * 10x10); the model receives that list, and the player moves first. Online, numeroBarcos goes
     * from 5 to 8 or 10 and the model receives only the count.
     */
    private void criarJogo(java.awt.event.ActionEvent evt)
    {
	numeroBarcos = 5;

	if(cbAdversario.getSelectedIndex() == 0)
	{
		if(cbTamanho.getSelectedIndex() == 1)
		{
			naviosComputador.add(new Bote());
			naviosComputador.add(new Submarino());
			naviosComputador.add(new Crusador());
			line = 15;
			colum = 15;
			numeroBarcos = 8;
		}
		else if(cbTamanho.getSelectedIndex() == 2)
		{
			naviosComputador.add(new Bote());
			naviosComputador.add(new Submarino());
			naviosComputador.add(new Crusador());
			naviosComputador.add(new Atirador());
			naviosComputador.add(new PortaAvioes());
			line = 20;
			colum = 20;
			numeroBarcos = 10;
		}

		// The three entry-screen panels are removed and construirTela builds the board before the
		// window is resized for it.
		jogo = new BatalhaNaval(jfNome.getText(), line, colum, naviosComputador, naviosComputador.size(), jtChat, this);
		remove(jpNick);
		remove(jpAdversario);
		remove(jpBotoes);
		construirTela();
		reajustarJanela();
		pack();
		jdOpcoesJogo.dispose();
		jogo.setEhSuaVez(true);
	}
	else
	{
		// When joining, cbTamanho is the model-less combo left by telaOpcoesServidor, so its index
		// is -1 and the size stays 10x10 with 5 ships here. ajustarTamanhoMapa is what later sets
		// the size and builds a board from a size string.
		if(cbTamanho.getSelectedIndex() == 1)
		{
			line = 15;
			colum = 15;
			numeroBarcos+=3;
		}
		else if(cbTamanho.getSelectedIndex() == 2)
		{
			line = 20;
			colum = 20;
			numeroBarcos+=5;
		}

                jogo = new BatalhaNaval(jfNome.getText(), line, colum, numeroBarcos, jtChat, this);
                JButton botao = (JButton)evt.getSource();

		// The Criar label hosts through serverChat; the Entrar label connects to the address typed
		// into jfIp.
		if(botao.getText().equalsIgnoreCase("Criar"))
		{
			jtStatus.setText("Aguarde, estabelecendo conexão...");
			JOptionPane.showMessageDialog(null, "Servidor criado!");
			jogo.serverChat();
		}
		else
                {
                        jtStatus.setText("Aguarde, conectando-se com o servidor...");
                        jogo.clienteChat(jfIp.getText());
                }

		remove(jpNick);
		remove(jpAdversario);
		remove(jpBotoes);

		// Only the hosting side builds its board here; the joining side has none until
		// construirTela runs from ajustarTamanhoMapa.
		if(botao.getText().equalsIgnoreCase("Criar"))
			construirTela();

		reajustarJanela();
		pack();
		jdOpcoesJogo.dispose();
	}
    }

    /**
     * 0 shows the player's turn, 1 the opponent's, and any other value that the game has ended.
     * tfStatus exists only after chat has run.
     */
    public void setTextoJogadorVez(int tipo)
    {
	if(tipo == 0)
		tfStatus.setText("Sua vez de jogar!");
	else if(tipo == 1)
		tfStatus.setText("É a vez do seu adversário jogar!");
	else
		tfStatus.setText("Jogo terminado!");
    }

    /**
     * Lets code outside the class know whether the player has finished placing ships and is
     * waiting for the opponent.
     */
    public boolean isAguardando()
    {
	return aguardando;
    }

    /**
     * Paints the own-map cell named "bt"+lin+col. lin and col must be two-digit strings such as
     * "03" and "12"; otherwise no cell matches and false is returned.
     */
    public boolean atualizarSuaInterface(String lin, String col, Color cor)
    {
	for(int i = 0; i < jPanel5.getComponentCount(); i++)
	{
		JButton butao = (JButton)jPanel5.getComponent(i);

		if(butao.getName().equalsIgnoreCase("bt"+lin+col))
		{
			butao.setBackground(cor);
			return true;
		}
	}

	return false;
    }

    /**
     * Sets the grid from a size string: "15" gives 15x15 with 8 ships and "20" gives 20x20 with
     * 10. Any other string leaves line, colum and numeroBarcos unchanged but is still passed to
     * setMar, and parseInt throws NumberFormatException for non-digits. The model is reset with
     * the ship count before construirTela builds the board.
     */
    public void ajustarTamanhoMapa(String tam)
    {
	if(tam.equalsIgnoreCase("15"))
	{
		line = 15;
		colum = 15;
		numeroBarcos = 8;
	}
	else if(tam.equalsIgnoreCase("20"))
	{
		line = 20;
		colum = 20;
		numeroBarcos = 10;
	}

	jogo.setMar(Integer.parseInt(tam));
	jogo.reiniciarJogo(numeroBarcos);
	construirTela();
    }

    /**
     * Returns the row count, which equals the column count for every size this class sets.
     */
    public int getLine()
    {
	return this.line;
    }

    /**
     * Runs after the opponent has left. It informs the player, closes any waiting dialog, removes
     * the game panels and menus, and rebuilds the entry screen. jogo, line, colum and
     * naviosComputador keep their values.
     */
    public void sairJogoTela()
    {
	JOptionPane.showMessageDialog(null, "Seu adversário saiu do jogo!");
	jdAguarde.setVisible(false);
	setEnabled(true);
	remove(jPanel3);
	remove(jPanel2);
	remove(jpMapas);
	jMenuBar1.remove(jMenu1);
	jMenuBar1.remove(jMenu2);
	jMenuBar1.remove(jMenu3);
	remove(jMenuBar1);
	telaEntrada();
    }

    /**
     * Draws a sunk enemy ship on the enemy map. Character 0 is the type (1 Bote, 2 Submarino, 3
     * Crusador, 4 Atirador, anything else PortaAvioes), character 1 is the prefix of the image
     * names, and each following 4-character RRCC is one square. For "2h04050406", hFundo.gif goes
     * on bt0405 and hFrente.gif on bt0406; a PortaAvioes string needs 22 characters.
     */
    public void mostrarNavio(String navio)
    {
	if(navio.substring(0, 1).equalsIgnoreCase("1"))
	{
		JButton butao = retornarBotao(navio.substring(2, 6));
		butao.setIcon(new ImageIcon("imagens/bote/"+navio.substring(1, 2)+"Meio.gif"));
	}
	else if(navio.substring(0, 1).equalsIgnoreCase("2"))
	{
		JButton butao = retornarBotao(navio.substring(2, 6));
		butao.setIcon(new ImageIcon("imagens/submarino/"+navio.substring(1, 2)+"Fundo.gif"));
		butao = retornarBotao(navio.substring(6, 10));
		butao.setIcon(new ImageIcon("imagens/submarino/"+navio.substring(1, 2)+"Frente.gif"));
	}
	else if(navio.substring(0, 1).equalsIgnoreCase("3"))
	{
		JButton butao = retornarBotao(navio.substring(2, 6));
		butao.setIcon(new ImageIcon("imagens/crusador/"+navio.substring(1, 2)+"Fundo.gif"));
		butao = retornarBotao(navio.substring(6, 10));
		butao.setIcon(new ImageIcon("imagens/crusador/"+navio.substring(1, 2)+"Meio.gif"));
		butao = retornarBotao(navio.substring(10, 14));
		butao.setIcon(new ImageIcon("imagens/crusador/"+navio.substring(1, 2)+"Frente.gif"));
	}
	else if(navio.substring(0, 1).equalsIgnoreCase("4"))
        {
            JButton butao = retornarBotao(navio.substring(2, 6));

            if(butao == null)
                JOptionPane.showMessageDialog(null, "Botao null!");

            butao.setIcon(new ImageIcon("imagens/atirador/"+navio.substring(1, 2)+"Fundo.gif"));
            butao = retornarBotao(navio.substring(6, 10));
            butao.setIcon(new ImageIcon("imagens/atirador/"+navio.substring(1, 2)+"MeioFundo.gif"));
            butao = retornarBotao(navio.substring(10, 14));
            butao.setIcon(new ImageIcon("imagens/atirador/"+navio.substring(1, 2)+"MeioFrente.gif"));
            butao = retornarBotao(navio.substring(14, 18));
            butao.setIcon(new ImageIcon("imagens/atirador/"+navio.substring(1, 2)+"Frente.gif"));
        }
        else
        {
            JButton butao = retornarBotao(navio.substring(2, 6));
            butao.setIcon(new ImageIcon("imagens/portaAvioes/"+navio.substring(1, 2)+"Fundo.gif"));
            butao = retornarBotao(navio.substring(6, 10));
            butao.setIcon(new ImageIcon("imagens/portaAvioes/"+navio.substring(1, 2)+"MeioFundo.gif"));
            butao = retornarBotao(navio.substring(10, 14));
            butao.setIcon(new ImageIcon("imagens/portaAvioes/"+navio.substring(1, 2)+"Meio.gif"));
            butao = retornarBotao(navio.substring(14, 18));
            butao.setIcon(new ImageIcon("imagens/portaAvioes/"+navio.substring(1, 2)+"MeioFrente.gif"));
            butao = retornarBotao(navio.substring(18, 22));
            butao.setIcon(new ImageIcon("imagens/portaAvioes/"+navio.substring(1, 2)+"Frente.gif"));
	}
    }

    /**
     * Finds the enemy-map cell "bt"+nome, where nome is a 4-character RRCC, and returns null when
     * none matches.
     */
    public JButton retornarBotao(String nome)
    {
	for(int i = 0; i < jPanel4.getComponentCount(); i++)
	{
            JButton butao = (JButton)jPanel4.getComponent(i);

            if(butao.getName().equalsIgnoreCase("bt"+nome))
		return butao;
	}

	return null;
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable()
	{
            public void run()
            {
                new BatalhaNavalGUI().setVisible(true);
            }
        });
    }
    
    /**
     * Builds the entry screen on the frame: adversary choice (index 0 computer, 1 online),
     * nickname field, Configurar and Sair. It also builds the options dialog, with the hosting and
     * joining buttons, map size combo, Criar, Voltar and the status field jtStatus. criarJogo
     * later removes the frame's three panels, jpAdversario, jpNick and jpBotoes.
     */
    private void telaEntrada()
    {
	jdOpcoesJogo = new JDialog();
	JPanel pnModoJogo = new JPanel();
	btServer = new JButton();
	btCliente = new JButton();
	jLabel1 = new JLabel();
	pnTamanho = new JPanel();
	jlTextoTamanho = new JLabel();
	cbTamanho = new JComboBox();
	JPanel pnBotoes = new JPanel();
	btCriar = new JButton();
	JButton btVoltar = new JButton();
	jpAdversario = new JPanel();
	jlTextoVs = new JLabel();
	cbAdversario = new JComboBox();
	jpNick = new JPanel();
	jlTextoNome = new JLabel();
	jfNome = new JTextField();
	jpBotoes = new JPanel();
	btEntrar = new JButton();
	btSair = new JButton();
	jtStatus = new JTextField();
	jdOpcoesJogo.setTitle("Configurações do Jogo");

	// Losing focus resets the dialog through sairJanela, so switching away discards a pending IP
	// choice and shows the size combo again.
	jdOpcoesJogo.addWindowFocusListener
	(
		new WindowFocusListener()
                {
			public void windowGainedFocus(WindowEvent evt){}

			public void windowLostFocus(WindowEvent evt)
			{
				sairJanela(evt);
			}
                }
	);

	pnModoJogo.setLayout(new GridBagLayout());
	pnModoJogo.setBorder(BorderFactory.createEtchedBorder());
	btServer.setText("Criar Jogo");
	btServer.addActionListener
	(
		new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				criarServer(evt);
			}
                }
	);

	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.insets = new java.awt.Insets(3, 0, 3, 10);
	pnModoJogo.add(btServer, gridBagConstraints);
	btCliente.setText("Entrar no Jogo");
	btCliente.addActionListener
	(
		new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				criarServer(evt);
			}
                }
	);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 0);
	pnModoJogo.add(btCliente, gridBagConstraints);
	jLabel1.setFont(new Font("Arial", 1, 14));
	jLabel1.setForeground(new Color(0, 102, 0));
	jLabel1.setText("Clique na Opção Desejada");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 2;
	pnModoJogo.add(jLabel1, gridBagConstraints);
	jdOpcoesJogo.getContentPane().add(pnModoJogo, BorderLayout.NORTH);
	pnTamanho.setLayout(new GridBagLayout());
	pnTamanho.setBorder(BorderFactory.createEtchedBorder());
	jlTextoTamanho.setFont(new Font("Arial", 1, 14));
	jlTextoTamanho.setForeground(new Color(0, 102, 0));
	jlTextoTamanho.setText("Escolha o Tamanho do Mapa");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	pnTamanho.add(jlTextoTamanho, gridBagConstraints);
	cbTamanho.setModel(new DefaultComboBoxModel(new String[] { "Pequeno (10 x 10)", "Médio (15 x 15)", "Grande (20 x 20)" }));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	pnTamanho.add(cbTamanho, gridBagConstraints);
	jdOpcoesJogo.getContentPane().add(pnTamanho, BorderLayout.CENTER);
	pnBotoes.setBorder(BorderFactory.createEtchedBorder());
	btCriar.setText("Criar");
	btCriar.addActionListener
	(
		new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				criarJogo(evt);
			}
        	}
	);

    	btVoltar.setText("Voltar");
        btVoltar.addActionListener
        (
            new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent evt)
                {
                    sairTela(evt);
                }
            }
	);

	jtStatus.setEditable(false);
	// Criar and Voltar are centred with 130 px on each side and 20 px between them, and the status
	// field runs the full width below them.
	GroupLayout pnBotoesLayout = new GroupLayout(pnBotoes);
	pnBotoes.setLayout(pnBotoesLayout);
	pnBotoesLayout.setHorizontalGroup(
		pnBotoesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(pnBotoesLayout.createSequentialGroup()
				.add(130, 130, 130)
				.add(btCriar)
				.add(20, 20, 20)
				.add(btVoltar)
				.addContainerGap(130, Short.MAX_VALUE))
			.add(jtStatus, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
	);
	pnBotoesLayout.setVerticalGroup(
		pnBotoesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(pnBotoesLayout.createSequentialGroup()
				.add(pnBotoesLayout.createParallelGroup(GroupLayout.LEADING)
					.add(btCriar)
					.add(btVoltar))
				.addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(jtStatus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
	);
	jdOpcoesJogo.getContentPane().add(pnBotoes, BorderLayout.SOUTH);
	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	setTitle("Opções do Jogo");
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	jpAdversario.setLayout(new GridBagLayout());
	jpAdversario.setBorder(BorderFactory.createEtchedBorder());
	jlTextoVs.setFont(new Font("Arial", 1, 14));
	jlTextoVs.setForeground(new Color(0, 102, 0));
	jlTextoVs.setHorizontalAlignment(SwingConstants.CENTER);
	jlTextoVs.setText("Escolha o Tipo de Adversário");
	gridBagConstraints = new GridBagConstraints();
	jpAdversario.add(jlTextoVs, gridBagConstraints);
	cbAdversario.setModel(new DefaultComboBoxModel(new String[] { "Computador (Offline)", "Pessoa (Online)" }));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	jpAdversario.add(cbAdversario, gridBagConstraints);
	getContentPane().add(jpAdversario, BorderLayout.NORTH);
	jpNick.setLayout(new GridBagLayout());
	jpNick.setBorder(BorderFactory.createEtchedBorder());
	jlTextoNome.setFont(new Font("Arial", 1, 14));
	jlTextoNome.setForeground(new Color(0, 102, 0));
	jlTextoNome.setHorizontalAlignment(SwingConstants.CENTER);
	jlTextoNome.setText("Digite Seu Apelido");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	jpNick.add(jlTextoNome, gridBagConstraints);
	jfNome.setFont(new Font("Arial", 0, 14));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.ipadx = 100;
	jpNick.add(jfNome, gridBagConstraints);
	getContentPane().add(jpNick, BorderLayout.CENTER);
	jpBotoes.setLayout(new GridBagLayout());
	jpBotoes.setBorder(BorderFactory.createEtchedBorder());
	btEntrar.setText("Configurar");
	btEntrar.addActionListener
	(
		new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				entrarJogo(evt);
			}
        	}
	);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.insets = new Insets(0, 21, 0, 21);
	jpBotoes.add(btEntrar, gridBagConstraints);
	btSair.setText("Sair");
	btSair.addActionListener
	(
		new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				sairJogo(evt);
			}
        	}
	);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets = new Insets(0, 21, 0, 21);
	jpBotoes.add(btSair, gridBagConstraints);

	getContentPane().add(jpBotoes, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Builds the game screen for line by colum cells. It replaces every widget and dialog field,
     * then lays out the two maps, their titles, the Sair Jogo and Reiniciar Jogo buttons, the
     * placement panel and the menus. Since every field is reassigned, widgets from an earlier
     * board are no longer reachable through these fields.
     */
    public void construirTela()
    {
	bgPosicao = new javax.swing.ButtonGroup();
	bgNavios = new javax.swing.ButtonGroup();
	jdAguarde = new javax.swing.JDialog();
	jlAguarde = new javax.swing.JLabel();
	jdReiniciar = new javax.swing.JDialog();
	jlReiniciarTexto = new javax.swing.JLabel();
	jpReiniciarBotoes = new javax.swing.JPanel();
	btReiniciarSim = new javax.swing.JButton();
	btReiniciarNao = new javax.swing.JButton();
	jdOpcoesChatCor = new javax.swing.JDialog();
	jColorChooser1 = new javax.swing.JColorChooser();
	pnOpcoesChatCorOK = new javax.swing.JPanel();
	btAlterar = new javax.swing.JButton();
	jdOpcoesChatFonte = new javax.swing.JDialog();
	jPanel9 = new javax.swing.JPanel();
	jLabel3 = new javax.swing.JLabel();
	jLabel4 = new javax.swing.JLabel();
	jLabel5 = new javax.swing.JLabel();
	jComboBox1 = new javax.swing.JComboBox();
	jComboBox2 = new javax.swing.JComboBox();
	jComboBox3 = new javax.swing.JComboBox();
	jPanel10 = new javax.swing.JPanel();
	jButton3 = new javax.swing.JButton();
	jdOpcoesChatNick = new javax.swing.JDialog();
	jLabel6 = new javax.swing.JLabel();
	jTextField1 = new javax.swing.JTextField();
	jButton4 = new javax.swing.JButton();
	ppOpcoesChat = new javax.swing.JPopupMenu();
	mnCor = new javax.swing.JMenuItem();
	mnFonte = new javax.swing.JMenuItem();
	mnNick = new javax.swing.JMenuItem();
	jdRanking = new javax.swing.JDialog();
	jpInicioRanking = new javax.swing.JPanel();
	jlbRanking = new javax.swing.JLabel();
	jpInicioRankingLabel = new javax.swing.JPanel();
	jlbDerrotas1 = new javax.swing.JLabel();
	jlbVitorias = new javax.swing.JLabel();
	jlbDerrotas = new javax.swing.JLabel();
	jpStatusRanking = new javax.swing.JPanel();
	jlbTextJog1 = new javax.swing.JLabel();
	jlbVitoriasJog1 = new javax.swing.JLabel();
	jlbDerrotasJog1 = new javax.swing.JLabel();
	jlbTextJog2 = new javax.swing.JLabel();
	jlbVitoriasJog2 = new javax.swing.JLabel();
	jlbDerrotasJog2 = new javax.swing.JLabel();
	jlbTextJog3 = new javax.swing.JLabel();
	jlbVitoriasJog3 = new javax.swing.JLabel();
	jlbDerrotasJog3 = new javax.swing.JLabel();
	jlbTextJog4 = new javax.swing.JLabel();
	jlbVitoriasJog4 = new javax.swing.JLabel();
	jlbDerrotasJog4 = new javax.swing.JLabel();
	jlbTextJog5 = new javax.swing.JLabel();
	jlbVitoriasJog5 = new javax.swing.JLabel();
	jlbDerrotasJog5 = new javax.swing.JLabel();
	jpBotaoRanking = new javax.swing.JPanel();
	btSairRanking = new javax.swing.JButton();
	jdSobre = new javax.swing.JDialog();
	jPanel11 = new javax.swing.JPanel();
	jLabel7 = new javax.swing.JLabel();
	jLabel8 = new javax.swing.JLabel();
	jLabel9 = new javax.swing.JLabel();
	jLabel10 = new javax.swing.JLabel();
	jLabel11 = new javax.swing.JLabel();
	jLabel12 = new javax.swing.JLabel();
	jLabel13 = new javax.swing.JLabel();
	jPanel12 = new javax.swing.JPanel();
	jButton5 = new javax.swing.JButton();
	jpMapas = new javax.swing.JPanel();
	jPanel5 = new javax.swing.JPanel();
	jPanel4 = new javax.swing.JPanel();
	jPanel2 = new javax.swing.JPanel();
	jPanel6 = new javax.swing.JPanel();
	jLabel2 = new javax.swing.JLabel();
	jLabel1 = new javax.swing.JLabel();
	jPanel7 = new javax.swing.JPanel();
	jButton2 = new javax.swing.JButton();
	jButton1 = new javax.swing.JButton();
	jPanel3 = new javax.swing.JPanel();
	jPanel8 = new javax.swing.JPanel();
	tbVertical = new javax.swing.JToggleButton();
	tbHorizontal = new javax.swing.JToggleButton();
	jpNavios = new javax.swing.JPanel();
	rb1 = new javax.swing.JRadioButton();
	rb2 = new javax.swing.JRadioButton();
	rb3 = new javax.swing.JRadioButton();
	rb4 = new javax.swing.JRadioButton();
	rb5 = new javax.swing.JRadioButton();
	bt1 = new javax.swing.JButton();
	bt2 = new javax.swing.JButton();
	bt3 = new javax.swing.JButton();
	bt4 = new javax.swing.JButton();
	bt5 = new javax.swing.JButton();
	jMenuBar1 = new javax.swing.JMenuBar();
	jMenu1 = new javax.swing.JMenu();
	jmiReiniciarJogo = new javax.swing.JMenuItem();
	jmiSairJogo = new javax.swing.JMenuItem();
	jMenu2 = new javax.swing.JMenu();
	jmiMostrarRanking = new javax.swing.JMenuItem();
	jMenu3 = new javax.swing.JMenu();
	jmiMostrarSobre = new javax.swing.JMenuItem();

	jdAguarde.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	jdAguarde.setTitle("Aguarde...");
	jlAguarde.setFont(new java.awt.Font("Times New Roman", 0, 14));
	jlAguarde.setForeground(new java.awt.Color(255, 0, 0));
	jlAguarde.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jlAguarde.setText("Aguarde até que seu adversário termine de colocar os navios!");
	jdAguarde.getContentPane().add(jlAguarde, java.awt.BorderLayout.CENTER);

	jdReiniciar.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	jdReiniciar.setTitle("Reiniciar Jogo");
	jlReiniciarTexto.setFont(new java.awt.Font("Arial", 1, 14));
	jlReiniciarTexto.setForeground(new java.awt.Color(0, 102, 0));
	jlReiniciarTexto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jlReiniciarTexto.setText("Seu adversário deseja reiniciar o jogo, você concorda?");
	jdReiniciar.getContentPane().add(jlReiniciarTexto, java.awt.BorderLayout.CENTER);

	jpReiniciarBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 50, 5));
	btReiniciarSim.setText("Sim");
	btReiniciarSim.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			desejaReiniciarJogo(evt);
        	}
	});

	jpReiniciarBotoes.add(btReiniciarSim);
	btReiniciarNao.setText("Não");
	btReiniciarNao.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			desejaReiniciarJogo(evt);
        	}
	});
	
        jpReiniciarBotoes.add(btReiniciarNao);
	jdReiniciar.getContentPane().add(jpReiniciarBotoes, java.awt.BorderLayout.SOUTH);

	btSairRanking.setText("OK");
	btSairRanking.setName("btSairRanking");
	btSairRanking.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			sairRanking(evt);
        	}
	});
	jdRanking.setTitle("Ranking");
	jpInicioRanking.setLayout(new java.awt.BorderLayout());
	jlbRanking.setFont(new java.awt.Font("MS Sans Serif", 1, 14));
	jlbRanking.setForeground(new java.awt.Color(0, 51, 204));
	jlbRanking.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jlbRanking.setText("Ranking de Vitórias e Derrotas");
	jpInicioRanking.add(jlbRanking, java.awt.BorderLayout.NORTH);

	jpInicioRankingLabel.setLayout(new java.awt.GridLayout(1, 3));
	jlbDerrotas1.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
	jlbDerrotas1.setForeground(new java.awt.Color(90, 0, 0));
	jlbDerrotas1.setText("Nome");
	jpInicioRankingLabel.add(jlbDerrotas1);
	jlbVitorias.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
	jlbVitorias.setForeground(new java.awt.Color(90, 0, 0));
	jlbVitorias.setText("Vitorias");
	jpInicioRankingLabel.add(jlbVitorias);
	jlbDerrotas.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
	jlbDerrotas.setForeground(new java.awt.Color(90, 0, 0));
	jlbDerrotas.setText("Derrotas");
	jpInicioRankingLabel.add(jlbDerrotas);
	jpInicioRanking.add(jpInicioRankingLabel, java.awt.BorderLayout.SOUTH);
	jdRanking.getContentPane().add(jpInicioRanking, java.awt.BorderLayout.NORTH);

	jpStatusRanking.setLayout(new java.awt.GridLayout(5, 3));
	jlbTextJog1.setName("nome1");
	jpStatusRanking.add(jlbTextJog1);
	jlbVitoriasJog1.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbVitoriasJog1.setForeground(new java.awt.Color(255, 0, 0));
	jlbVitoriasJog1.setName("vitoria1");
	jpStatusRanking.add(jlbVitoriasJog1);
	jlbDerrotasJog1.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbDerrotasJog1.setForeground(new java.awt.Color(255, 0, 0));
	jlbDerrotasJog1.setName("derota1");
	jpStatusRanking.add(jlbDerrotasJog1);
	jlbTextJog2.setName("nome2");
	jpStatusRanking.add(jlbTextJog2);
	jlbVitoriasJog2.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbVitoriasJog2.setForeground(new java.awt.Color(255, 0, 0));
	jlbVitoriasJog2.setName("vitoria2");
	jpStatusRanking.add(jlbVitoriasJog2);
	jlbDerrotasJog2.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbDerrotasJog2.setForeground(new java.awt.Color(255, 0, 0));
	jlbDerrotasJog2.setName("derota2");
	jpStatusRanking.add(jlbDerrotasJog2);
	jlbTextJog3.setName("nome3");
	jpStatusRanking.add(jlbTextJog3);
	jlbVitoriasJog3.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbVitoriasJog3.setForeground(new java.awt.Color(255, 0, 0));
	jlbVitoriasJog3.setName("vitoria3");
	jpStatusRanking.add(jlbVitoriasJog3);
	jlbDerrotasJog3.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbDerrotasJog3.setForeground(new java.awt.Color(255, 0, 0));
	jlbDerrotasJog3.setName("derota3");
	jpStatusRanking.add(jlbDerrotasJog3);
	jlbTextJog4.setName("nome4");
	jpStatusRanking.add(jlbTextJog4);
	jlbVitoriasJog4.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbVitoriasJog4.setForeground(new java.awt.Color(255, 0, 0));
	jlbVitoriasJog4.setName("vitoria4");
	jpStatusRanking.add(jlbVitoriasJog4);
	jlbDerrotasJog4.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbDerrotasJog4.setForeground(new java.awt.Color(255, 0, 0));
	jlbDerrotasJog4.setName("derota4");
	jpStatusRanking.add(jlbDerrotasJog4);
	jlbTextJog5.setName("nome5");
	jpStatusRanking.add(jlbTextJog5);
	jlbVitoriasJog5.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbVitoriasJog5.setForeground(new java.awt.Color(255, 0, 0));
	jlbVitoriasJog5.setName("vitoria5");
	jpStatusRanking.add(jlbVitoriasJog5);
	jlbDerrotasJog5.setFont(new java.awt.Font("MS Sans Serif", 1, 10));
	jlbDerrotasJog5.setForeground(new java.awt.Color(255, 0, 0));
	jlbDerrotasJog5.setName("derota5");
	jpStatusRanking.add(jlbDerrotasJog5);
	jdRanking.getContentPane().add(jpStatusRanking, java.awt.BorderLayout.CENTER);
	btSairRanking.setText("OK");
	btSairRanking.setName("btSairRanking");
	btSairRanking.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			sairRanking(evt);
        	}
	});
	
        jpBotaoRanking.add(btSairRanking);
	jdRanking.getContentPane().add(jpBotaoRanking, java.awt.BorderLayout.SOUTH);
	jdSobre.setTitle("Sobre Batalha Naval");
	jdSobre.setName("jdSobre");
	jPanel11.setLayout(new java.awt.GridLayout(7, 0));
	jLabel7.setFont(new java.awt.Font("Arial", 0, 14));
	jLabel7.setForeground(new java.awt.Color(255, 0, 51));
	jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel7.setText("Batalha Naval Todos os Direitos Reservados");
	jPanel11.add(jLabel7);
	jLabel8.setFont(new java.awt.Font("Arial", 0, 14));
	jLabel8.setForeground(new java.awt.Color(255, 0, 51));
	jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel8.setText("Aos Desenvolvedores.");
	jPanel11.add(jLabel8);
	jPanel11.add(jLabel9);
	jLabel10.setFont(new java.awt.Font("Arial", 1, 18));
	jLabel10.setForeground(new java.awt.Color(51, 51, 51));
	jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel10.setText("Alunos:");
	jPanel11.add(jLabel10);
	jLabel11.setFont(new java.awt.Font("Arial", 0, 14));
	jLabel11.setForeground(new java.awt.Color(51, 0, 255));
	jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel11.setText("Marcos Vieira");
	jPanel11.add(jLabel11);
	jLabel12.setFont(new java.awt.Font("Arial", 0, 14));
	jLabel12.setForeground(new java.awt.Color(51, 0, 255));
	jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel12.setText("Tiago Henrique Lopes");
	jPanel11.add(jLabel12);
	jLabel13.setFont(new java.awt.Font("Arial", 0, 14));
	jLabel13.setForeground(new java.awt.Color(51, 0, 255));
	jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel13.setText("Bruno Almeida");
	jPanel11.add(jLabel13);
	jdSobre.getContentPane().add(jPanel11, java.awt.BorderLayout.CENTER);
	jButton5.setText("OK");
	jButton5.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			sairSobre(evt);
        	}
	});
	
        jPanel12.add(jButton5);
	jdSobre.getContentPane().add(jPanel12, java.awt.BorderLayout.SOUTH);
	setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
	setTitle("                                 BATALHA NAVAL");
	setName("frmPrincipal");
	jpMapas.setLayout(new java.awt.GridLayout(1, 2, 5, 5));
	// GridLayout fills row by row, so child i is row i / colum, column i % colum; on 10x10, index
	// 23 is row 2, column 3. reiniciar relies on both maps sharing this order.
	jPanel5.setLayout(new java.awt.GridLayout(line, colum));
	jPanel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
	jpMapas.add(jPanel5);
	jPanel4.setLayout(new java.awt.GridLayout(line, colum));
	jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
	jpMapas.add(jPanel4);

        // cada botão dos dois mapas recebe o nome "bt" + linha e coluna com dois dígitos
        for(int i = 0; i < line; i++)
        {
            for(int j = 0; j < colum; j++)
            {
                    // Each pass makes one cell per map with the same name. Own-map cells get the
                    // placement listeners below; enemy-map cells get their listeners only later,
                    // in eventosMapaInimigo.
                    jButtonij = new JButton();
                    jButtonji = new JButton();
                    jButtonij.setText("");
                    jButtonji.setText("");
                    String nomeDoBotao = null;

                    if(i < 10)
                            nomeDoBotao = "bt0" + i;
                    else
                            nomeDoBotao = "bt" + i;

                    if(j < 10)
                            nomeDoBotao += "0" + j;
                    else
                            nomeDoBotao += j;

                    jButtonji.setName(nomeDoBotao);
                    jButtonij.setName(nomeDoBotao);
                    jButtonij.setPreferredSize(new java.awt.Dimension(25, 25));
                    jButtonji.setPreferredSize(new java.awt.Dimension(25, 25));
                    jButtonij.setBorder(null);
                    jButtonji.setBorder(null);
                    // Water colour (102,101,255), the value trocaCor lets through and voltaCor and
                    // reiniciar restore.
                    jButtonij.setBackground(new Color(102, 101, 255));
                    jButtonji.setBackground(new Color(102, 101, 255));
                    jPanel4.add(jButtonij);
                    jPanel5.add(jButtonji);
                    // Moving, leaving and clicking on an own-map cell drive the preview, preview
                    // clearing and placement of barco.
                    jButtonji.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()
                    {
                            public void mouseMoved(MouseEvent evt)
                            {
                                trocaCorNavio(evt);
                            }
                    });

                    jButtonji.addMouseListener(new java.awt.event.MouseAdapter()
                    {
                            public void mouseExited(MouseEvent evt)
                            {
                                    voltaCorNavio(evt);
                            }
                    });

                   jButtonji.addMouseListener(new java.awt.event.MouseAdapter()
                   {
                            public void mouseClicked(MouseEvent evt)
                            {
                                 setCorNavio(evt);
                            }
                   });
            }
        }
    
	getContentPane().add(jpMapas, java.awt.BorderLayout.NORTH);
	jPanel2.setLayout(new java.awt.GridLayout(2, 1));
	jPanel6.setLayout(new java.awt.GridLayout(1, 2));
	jLabel2.setFont(new java.awt.Font("Arial", 0, 18));
	jLabel2.setForeground(new java.awt.Color(255, 0, 51));
	jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel2.setText("Mapa Aliado");
	jPanel6.add(jLabel2);
	jLabel1.setFont(new java.awt.Font("Arial", 0, 18));
	jLabel1.setForeground(new java.awt.Color(255, 0, 51));
	jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel1.setText("Mapa Inimigo");
	jPanel6.add(jLabel1);
	jPanel2.add(jPanel6);
	jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 20, 5));
	jButton2.setText("Sair Jogo");
	jButton2.setMaximumSize(new java.awt.Dimension(50, 25));
	jButton2.setMinimumSize(new java.awt.Dimension(25, 25));
	jButton2.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			sairJogo(evt);
		}
	});

	jPanel7.add(jButton2);
	jButton1.setText("Reiniciar Jogo");
	jButton1.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			reiniciarJogo(evt);
        	}
	});

	jPanel7.add(jButton1);
	jPanel2.add(jPanel7);
	getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);
	// Replaces the jPanel3, jpNavios, radios and ship buttons created at the top of this method
	// with a placement panel whose counts follow numeroBarcos.
	adicionarTelaNavios();
	jMenu1.setText("Jogo");
	jmiReiniciarJogo.setText("Reiniciar Jogo");
	jmiReiniciarJogo.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			ReiniciarJogo(evt);
        	}
	});

	jMenu1.add(jmiReiniciarJogo);
	jmiSairJogo.setText("Sair");
	jmiSairJogo.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			sair(evt);
		}
	});

	jMenu1.add(jmiSairJogo);
	jMenuBar1.add(jMenu1);
	jMenu2.setText("Ranking");
	jmiMostrarRanking.setText("Exibir Ranking");
	jmiMostrarRanking.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			mostrarRanking(evt);
        	}
	});

	jMenu2.add(jmiMostrarRanking);
	jMenuBar1.add(jMenu2);
	jMenu3.setText("Sobre");
	jmiMostrarSobre.setText("Exibir Sobre");
	jmiMostrarSobre.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			mostrarSobre(evt);
        	}
	});

	jMenu3.add(jmiMostrarSobre);
	jMenuBar1.add(jMenu3);
	setJMenuBar(jMenuBar1);
	pack();
    }
    
    //Variaveis
    private JLabel jlAguarde;
    private JDialog jdAguarde;
    private JDialog jdReiniciar;
    private JLabel jlReiniciarTexto;
    private JPanel jpReiniciarBotoes;
    private JButton btReiniciarSim;
    private JButton btReiniciarNao;
    private JPanel jpBotaoRanking;
    private JButton btSairRanking;
    private JLabel jlbRanking;
    private JDialog jdRanking;
    private JPanel jpInicioRanking;
    private JPanel jpInicioRankingLabel;
    private JDialog jdSobre;
    private JLabel jlbDerrotas1;
    private JLabel jlbVitorias;
    private JLabel jlbDerrotas;
    private JPanel jpStatusRanking;
    private JLabel jlbTextJog1;
    private JLabel jlbVitoriasJog1;
    private JLabel jlbDerrotasJog1;
    private JLabel jlbTextJog2;
    private JLabel jlbVitoriasJog2;
    private JLabel jlbDerrotasJog2;
    private JLabel jlbTextJog3;
    private JLabel jlbVitoriasJog3;
    private JLabel jlbDerrotasJog3;
    private JLabel jlbTextJog4;
    private JLabel jlbVitoriasJog4;
    private JLabel jlbDerrotasJog4;
    private JLabel jlbTextJog5;
    private JLabel jlbVitoriasJog5;
    private JLabel jlbDerrotasJog5;
    private JPanel jPanel12;
    private JButton jButton5;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JPanel jPanel11;
    private JPopupMenu ppOpcoesChat;
    private JMenuItem mnCor;
    private JMenuItem mnFonte;
    private JMenuItem mnNick;
    private JDialog jdOpcoesChatNick;
    private JTextField jTextField1;
    private JButton jButton4;
    private JLabel jLabel6;
    private JDialog jdOpcoesChatFonte;
    private JPanel jPanel9;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JPanel jPanel10;
    private JButton jButton3;
    private JDialog jdOpcoesChatCor;
    private JColorChooser jColorChooser1;
    private JPanel pnOpcoesChatCorOK;
    private JButton btAlterar;
    private JMenuBar jMenuBar1;
    private JMenu jMenu1;
    private JMenuItem jmiReiniciarJogo;
    private JMenuItem jmiSairJogo;
    private JMenu jMenu2;
    private JMenuItem jmiMostrarRanking;
    private JMenu jMenu3;
    private JMenuItem jmiMostrarSobre;
    private JPanel jPanel7;
    private JButton jButton2;
    private JButton jButton1;
    private JPanel jPanel6;
    private JLabel jLabel2;
    private JLabel jLabel1;
    private JPanel jPanel8;
    private JToggleButton tbVertical;
    private JToggleButton tbHorizontal;
    /**
     * Placement panel holding the radios and ship buttons, or after entrarNoJogo the Iniciar
     * button.
     */
    private JPanel jpNavios;
    private JRadioButton rb1;
    private ButtonGroup bgPosicao;
    private ButtonGroup bgNavios;
    private JRadioButton rb2;
    private JRadioButton rb3;
    private JRadioButton rb4;
    private JRadioButton rb5;
    private JButton bt1;
    private JButton bt2;
    private JButton bt3;
    private JButton bt4;
    private JButton bt5;
    /**
     * Own map: the player's ships, and the computer's or peer's shots painted on it.
     */
    private JPanel jPanel5;
    /**
     * Enemy map: the cells the player fires at and the sunk enemy ships drawn by mostrarNavio.
     */
    private JPanel jPanel4;
    /**
     * Bottom panel of the frame: the placement panel during setup, replaced by the chat panel in
     * iniciarJogo and removed again by reiniciar.
     */
    private JPanel jPanel3;
    /**
     * Enemy cell clicked most recently in setCor; atualizarInterface paints this cell, so it must
     * still refer to the fired cell when a result arrives.
     */
    private JButton botao;
    private JPanel jPanel2;
    private JButton btServer;
    private JButton btCliente;
    private JTextField tfChat;
    private JTextField tfStatus;
    private JButton btEntrar;
    private JButton btSair;
    private JButton btCriar;
    private JComboBox cbAdversario;
    /**
     * Map size combo in the options dialog; telaOpcoesServidor replaces it on every mode switch.
     */
    private JComboBox cbTamanho;
    private JPanel jPanel1;
    private JPanel jpAdversario;
    private JPanel jpBotoes;
    /**
     * Created once with the frame and passed to each new BatalhaNaval, so the same chat pane is
     * reused by every chat panel chat builds.
     */
    private JTextPane jtChat = new JTextPane();
    private JTextField jfNome;
    private JLabel jlTextoNome;
    private JLabel jlTextoTamanho;
    private JLabel jlTextoVs;
    /**
     * Options dialog for mode and map size; entrarJogo shows it, and sairJanela and criarServer
     * rebuild its middle panel.
     */
    private JDialog jdOpcoesJogo;
    private JPanel pnTamanho;
    /**
     * Status field in the options dialog where criarJogo reports hosting or connecting.
     */
    private JTextField jtStatus;
    private JPanel jpMapas;
    private JPanel jpNick;
    /**
     * IP address field shown when joining; criarJogo passes its text to clienteChat.
     */
    private JTextField jfIp;
}
