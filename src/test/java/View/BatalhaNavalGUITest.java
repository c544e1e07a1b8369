/*
 * Plays whole games against the computer through the frame that main opens, using Ui to click
 * buttons and send mouse events, and reading the model through Ui.jogo to learn where the
 * computer's ships lie. Each test starts with no ranking files and ends with every window
 * disposed, while the class rule keeps the real ranking files aside for the whole class. The
 * online tests also use the colour constants and the helpers contadores and status, so their
 * meaning is shared across the test classes.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import model.BatalhaNaval;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** The jobs against the computer, through the frame as main builds it. */
public class BatalhaNavalGUITest {

    /**
     * Cell backgrounds as the frame paints them: AGUA for an untouched square, ACERTO for a hit
     * ship square, ERRO for a shot that found water. They are compared with equals, so each RGB
     * value must match the frame's exactly.
     */
    static final Color AGUA = new Color(102, 101, 255), ACERTO = new Color(204, 0, 0), ERRO = new Color(0, 204, 204);

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    @Before
    public void limpar() throws Exception {
        // Expected file contents such as "Ana 1 0" then come only from the games of the current
        // test.
        Ui.apagarRanking();
    }

    @After
    public void fechar() throws Exception {
        // Disposing every window keeps later tests from finding this test's frame or dialogs
        // through Ui.
        Ui.fecharTudo();
    }

    /**
     * Joins the texts of radio buttons rb1 to rb5, which count the ships of each size still to
     * place. A 10 x 10 game starts at "11111", and placing the submarine turns it into "10111".
     */
    static String contadores(BatalhaNavalGUI f) {
        String s = "";
        for (int i = 1; i <= 5; i++) {
            s += ((javax.swing.JRadioButton) Ui.nome(f.getContentPane(), "rb" + i)).getText();
        }
        return s;
    }

    /**
     * Counts the non-empty squares of one sea in the model, where computador true reads the
     * computer's sea. With FROTA5 placed, 1+2+3+4+5 gives 15.
     */
    static int ocupadas(BatalhaNaval jogo, boolean computador) {
        int n = 0;
        for (int i = 0; i < jogo.getLinhasMar(); i++) {
            for (int j = 0; j < jogo.getColunasMar(); j++) {
                n += jogo.estaVazio(i, j, computador) ? 0 : 1;
            }
        }
        return n;
    }

    /**
     * Builds a 10 x 10 game, places FROTA5 upright in columns 0, 2, 4, 6 and 8, and presses
     * Iniciar.
     */
    static BatalhaNavalGUI jogoIniciado() throws Exception {
        BatalhaNavalGUI f = Ui.contraComputador(0);
        Ui.colocarFrota(f, Ui.FROTA5);
        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        return f;
    }

    /** Shoots every square of the computer's fleet, the last one winning the game. */
    static void afundarTudo(BatalhaNavalGUI f) throws Exception {
        BatalhaNaval jogo = Ui.jogo(f);
        // The bounds are fixed at 10, so this only covers size-0 games. Only squares the model
        // marks as occupied are shot, so every shot is a hit.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (!jogo.estaVazio(i, j, true)) {
                    Ui.apontarEClicar(Ui.celula(f, true, i, j));
                }
            }
        }
    }

    static String status(BatalhaNavalGUI f) {
        JButton enviar = (JButton) Ui.botao(f.getContentPane(), "Enviar");
        // The status text is found by layout: two containers above the chat's Enviar button is the
        // panel whose third child is the status JTextField.
        Container painel = enviar.getParent().getParent();
        return ((JTextField) painel.getComponent(2)).getText();
    }

    /**
     * With no nickname, Configurar only shows a message and opens no dialog. With opponent index 1
     * and Entrar no Jogo, a focus loss brings back the size combo and Criar.
     */
    @Test
    public void entradaPedeApelidoAntesDasOpcoes() throws Exception {
        BatalhaNavalGUI f = Ui.abrir();
        Ui.clicar(Ui.botao(f.getContentPane(), "Configurar"));
        assertTrue(Ui.mensagens.contains("Digite Um Apelido!"));
        assertNull(Ui.dialogo("Configurações do Jogo"));

        // Entrar no Jogo, then another window takes the focus: the size choice comes back under Criar.
        JDialog d = Ui.configurar(f, "Ana", 1);
        // Each WindowFocusListener is called directly with a WINDOW_LOST_FOCUS event, inside the
        // same event-thread task as the click.
        Ui.edt(() -> {
            Ui.botao(d.getContentPane(), "Entrar no Jogo").doClick();
            for (java.awt.event.WindowFocusListener l : d.getWindowFocusListeners()) {
                l.windowLostFocus(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_LOST_FOCUS));
            }
        });
        assertNotNull(Ui.achar(d.getContentPane(), c -> c instanceof javax.swing.JComboBox));
        assertNotNull(Ui.botao(d.getContentPane(), "Criar"));
    }

    @Test
    public void novoJogoTemMapasEFrotaDoTamanhoEscolhido() throws Exception {
        int[] lados = { 10, 15, 20 };
        String[] frotas = { "11111", "22211", "22222" };
        for (int t = 0; t < 3; t++) {
            BatalhaNavalGUI f = Ui.contraComputador(t);
            JButton proprio = Ui.celula(f, false, 0, 0), inimigo = Ui.celula(f, true, 0, 0);
            // The parent of cell 00 is the grid panel, so its child count is the number of cells
            // on that map: 100, 225 or 400.
            assertEquals(lados[t] * lados[t], proprio.getParent().getComponentCount());
            assertEquals(lados[t] * lados[t], inimigo.getParent().getComponentCount());
            assertEquals(frotas[t], contadores(f));
        }
    }

    @Test
    public void colocarFrotaApontandoEClicando() throws Exception {
        BatalhaNavalGUI f = Ui.contraComputador(0);
        BatalhaNaval jogo = Ui.jogo(f);
        // bt2 selects the two-square ship. The mode starts upright, so the first click tests an
        // upright placement.
        Ui.clicar((JButton) Ui.nome(f.getContentPane(), "bt2"));

        // Upright, a submarine anchored on the last row does not fit.
        Ui.apontarEClicar(Ui.celula(f, false, 9, 0));
        Ui.mouse(Ui.celula(f, false, 9, 0), MouseEvent.MOUSE_EXITED);
        assertEquals(0, ocupadas(jogo, false));
        assertEquals("11111", contadores(f));

        Ui.clicar((javax.swing.AbstractButton) Ui.nome(f.getContentPane(), "tbHorizontal"));
        // Laid horizontally, the same anchor fills (9,0) and (9,1), and the submarine's counter
        // drops from 1 to 0.
        Ui.apontarEClicar(Ui.celula(f, false, 9, 0));
        assertFalse(jogo.estaVazio(9, 0, false));
        assertFalse(jogo.estaVazio(9, 1, false));
        assertEquals("10111", contadores(f));

        Ui.clicar((javax.swing.AbstractButton) Ui.nome(f.getContentPane(), "tbVertical"));
        // The ship placed here is the one-square boat, as the counter going to 00111 shows.
        Ui.apontarEClicar(Ui.celula(f, false, 0, 0));
        assertEquals("00111", contadores(f));
        Ui.apontarEClicar(Ui.celula(f, false, 1, 2));
        Ui.apontarEClicar(Ui.celula(f, false, 1, 4));
        // Iniciar is absent while one ship is still unplaced.
        assertNull(Ui.botao(f.getContentPane(), "Iniciar"));
        // An upright ship is centred on the clicked row: the five-square ship clicked at (2,6)
        // fills rows 0 to 4 of column 6, which the loop checks.
        Ui.apontarEClicar(Ui.celula(f, false, 2, 6));
        assertEquals(15, ocupadas(jogo, false));
        for (int i = 0; i < 5; i++) {
            assertFalse(jogo.estaVazio(i, 6, false));
        }

        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        assertNotNull(Ui.botao(f.getContentPane(), "Enviar"));
        JButton alvo = Ui.celula(f, true, 5, 5);
        Ui.mouse(alvo, MouseEvent.MOUSE_MOVED);
        assertEquals(Color.YELLOW, alvo.getBackground());
    }

    @Test
    public void jogarContraOComputadorAteVencer() throws Exception {
        BatalhaNavalGUI f = jogoIniciado();
        BatalhaNaval jogo = Ui.jogo(f);
        // Walks cells in row order, (k/10, k%10), to the first empty square of the computer's sea,
        // so the first shot is sure to miss.
        int k = 0;
        while (!jogo.estaVazio(k / 10, k % 10, true)) {
            k++;
        }
        JButton agua = Ui.celula(f, true, k / 10, k % 10);
        Ui.apontarEClicar(agua);
        assertEquals(ERRO, agua.getBackground());
        // Counts own-map cells that are no longer AGUA; after the single miss there must be
        // exactly one.
        int atingidas = 0;
        for (java.awt.Component c : Ui.celula(f, false, 0, 0).getParent().getComponents()) {
            atingidas += c.getBackground().equals(AGUA) ? 0 : 1;
        }
        assertEquals(1, atingidas);

        afundarTudo(f);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (!jogo.estaVazio(i, j, true)) {
                    assertEquals(ACERTO, Ui.celula(f, true, i, j).getBackground());
                }
            }
        }
        // A win shows the message, sets the status line and writes the computer ranking file as
        // name, wins, losses.
        assertTrue(Ui.mensagens.contains("Você Venceu o Jogo!!!!"));
        assertEquals("Jogo terminado!", status(f));
        assertEquals("Ana 1 0", Ui.ler(Ui.ARQUIVOS[0]));
    }

    @Test
    public void naviosEAfundadosMostramSuasImagens() throws Exception {
        BatalhaNavalGUI f = Ui.contraComputador(0);
        // Each ship button's icon is fully loaded and 15 pixels wide per square, so ship i is 15*i
        // wide.
        for (int i = 1; i <= 5; i++) {
            ImageIcon icone = (ImageIcon) ((JButton) Ui.nome(f.getContentPane(), "bt" + i)).getIcon();
            assertEquals(MediaTracker.COMPLETE, icone.getImageLoadStatus());
            assertEquals(15 * i, icone.getIconWidth());
        }
        Ui.colocarFrota(f, Ui.FROTA5);
        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        // With FROTA5, ship i fills rows 0 to i of column 2i, and each of those own squares
        // carries a 15-pixel icon.
        for (int i = 0; i < 5; i++) {
            for (int lin = 0; lin <= i; lin++) {
                ImageIcon icone = (ImageIcon) Ui.celula(f, false, lin, 2 * i).getIcon();
                assertEquals(MediaTracker.COMPLETE, icone.getImageLoadStatus());
                assertEquals(15, icone.getIconWidth());
            }
        }

        afundarTudo(f);
        BatalhaNaval jogo = Ui.jogo(f);
        // Once the whole fleet is sunk, enemy cells show an icon exactly where the model has a
        // ship.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                ImageIcon icone = (ImageIcon) Ui.celula(f, true, i, j).getIcon();
                assertEquals(jogo.estaVazio(i, j, true), icone == null);
                if (icone != null) {
                    assertEquals(MediaTracker.COMPLETE, icone.getImageLoadStatus());
                    assertEquals(15, icone.getIconWidth());
                }
            }
        }
    }

    /** The fleet lies side by side in rows 0 to 4; after the restart the panel is Vertical again. */
    @Test
    public void reiniciarContraOComputadorLimpaERecoloca() throws Exception {
        BatalhaNavalGUI f = Ui.contraComputador(0);
        BatalhaNaval jogo = Ui.jogo(f);
        Ui.clicar((javax.swing.AbstractButton) Ui.nome(f.getContentPane(), "tbHorizontal"));
        for (int i = 0; i < 5; i++) {
            // One horizontal ship per row, 0 to 4, each anchored at column i/2.
            Ui.apontarEClicar(Ui.celula(f, false, i, i / 2));
        }
        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        // One shot at the computer, so the restart has a mark to clear.
        Ui.apontarEClicar(Ui.celula(f, true, 4, 4));

        Ui.clicar(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                for (boolean inimigo : new boolean[] { false, true }) {
                    JButton c = Ui.celula(f, inimigo, i, j);
                    assertEquals(AGUA, c.getBackground());
                    assertNull(c.getIcon());
                }
            }
        }
        assertEquals("11111", contadores(f));
        assertNotNull(Ui.nome(f.getContentPane(), "tbVertical"));
        // The restart empties the player's sea, but the computer's sea holds a fresh 15-square
        // fleet and the game is not over.
        assertEquals(0, ocupadas(jogo, false));
        assertEquals(15, ocupadas(jogo, true));
        assertFalse(jogo.EhFimJogo());

        // Upright again after the restart, the submarine at (0,0) goes down to (1,0), not across
        // to (0,1).
        Ui.clicar((JButton) Ui.nome(f.getContentPane(), "bt2"));
        Ui.apontarEClicar(Ui.celula(f, false, 0, 0));
        assertFalse(jogo.estaVazio(1, 0, false));
        assertTrue(jogo.estaVazio(0, 1, false));
    }

    @Test
    public void chatComEnviarEEnter() throws Exception {
        BatalhaNavalGUI f = jogoIniciado();
        JButton enviar = (JButton) Ui.botao(f.getContentPane(), "Enviar");
        JTextField campo = (JTextField) enviar.getParent().getComponent(0);
        JTextPane conversa = (JTextPane) Ui.achar(f.getContentPane(), c -> c instanceof JTextPane);

        Ui.edt(() -> campo.setText("ola"));
        Ui.clicar(enviar);
        Ui.edt(() -> campo.setText("tudo bem"));
        // Enter arrives as a KEY_PRESSED event on the field. Each message is shown as the
        // nickname, a colon, three spaces and the text, and then the field is emptied.
        Ui.edt(() -> campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
        assertEquals("Ana:   ola\nAna:   tudo bem\n", conversa.getText());
        assertEquals("", campo.getText());
    }

    @Test
    public void rankingOrdenadoESobre() throws Exception {
        // Written unsorted, so the dialog must list Carla, with 3 wins, before Bia, with 1.
        Ui.escrever(Ui.ARQUIVOS[0], "Bia 1 0\nCarla 3 2");
        BatalhaNavalGUI f = Ui.contraComputador(0);

        Ui.clicar(Ui.botao(f, "Exibir Ranking"));
        JDialog ranking = Ui.dialogo("Ranking");
        // Pairs of label name and expected text, read two at a time by the loop.
        String[] esperado = { "nome1", "Carla", "vitoria1", "3", "derota1", "2", "nome2", "Bia", "vitoria2", "1", "derota2", "0" };
        for (int i = 0; i < esperado.length; i += 2) {
            assertEquals(esperado[i + 1], ((JLabel) Ui.nome(ranking, esperado[i])).getText());
        }

        Ui.clicar(Ui.botao(f, "Exibir Sobre"));
        assertNotNull(Ui.dialogo("Sobre Batalha Naval"));
    }

    /** Three losses, then two wins, in one session through Reiniciar Jogo. */
    @Test
    public void rankingDeVariosJogosListaCadaNomeUmaVez() throws Exception {
        BatalhaNavalGUI f = jogoIniciado();
        BatalhaNaval jogo = Ui.jogo(f);
        // Games 0 to 2 are lost and games 3 and 4 are won, each after Reiniciar Jogo and a fresh
        // FROTA5.
        for (int partida = 0; partida < 5; partida++) {
            if (partida > 0) {
                Ui.clicar(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
                Ui.colocarFrota(f, Ui.FROTA5);
                Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
            }
            if (partida < 3) {
                // The computer's shots, on every square of the fleet.
                for (int i = 0; i < 5; i++) {
                    for (int lin = 0; lin <= i; lin++) {
                        int l = lin, c = 2 * i;
                        // Marks each square of the player's FROTA5 as shot by calling the model on
                        // the event thread, which ends the game as a loss.
                        Ui.edt(() -> jogo.fazerJogada(l, c, false));
                    }
                }
            } else {
                afundarTudo(f);
            }
            assertTrue(jogo.EhFimJogo());
        }
        // One line per name, most wins first: the computer has 3 wins and 2 losses, and Ana the
        // reverse.
        assertEquals("Computador 3 2\nAna 2 3", Ui.ler(Ui.ARQUIVOS[0]));
    }
}
