/*
 * Opens the frame through its main method and finds components by name, text, type or position.
 * Every Swing action runs on the event thread through invokeAndWait, so a test sees its effects as
 * soon as the call returns. A daemon thread started when the class loads answers every option pane
 * and records its message, so tests never wait on a click. Other helpers poll for up to 15 seconds
 * for changes made by other threads, and keep the ranking files' bytes aside for a test class.
 */
package View;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import model.BatalhaNaval;

import org.junit.rules.ExternalResource;

/**
 * Test helper: starts the frame as main does, drives it on the event thread and closes message
 * dialogs as they appear, keeping their texts in mensagens.
 */
public class Ui {

    /**
     * Ship sizes in placing order for colocarFrota. FROTA5 matches the 10 x 10 counters 11111,
     * FROTA8 the 15 x 15 counters 22211, and FROTA10 the counters 22222.
     */
    public static final int[] FROTA5 = { 1, 2, 3, 4, 5 };
    public static final int[] FROTA8 = { 1, 1, 2, 2, 3, 3, 4, 5 };
    public static final int[] FROTA10 = { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
    /**
     * Index 0 is the file written by games against the computer, index 1 the one written by online
     * games.
     */
    public static final String[] ARQUIVOS = { "C:\\rankingComp.txt", "C:\\rankingRede.txt" };
    /**
     * Synchronized because the closer thread appends while the tests read.
     */
    public static final List<String> mensagens = Collections.synchronizedList(new ArrayList<String>());
    /**
     * A pane is added here when first seen and to fechados when it is answered. Weak keys let
     * disposed panes be collected.
     */
    private static final Set<JOptionPane> vistos = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<JOptionPane, Boolean>()));
    private static final Set<JOptionPane> fechados = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<JOptionPane, Boolean>()));
    /**
     * Bytes of each ranking file that existed before the class, keyed by path.
     */
    private static final Map<String, byte[]> guardados = new HashMap<String, byte[]>();

    static {
        // Scans all windows every 30 ms for a showing dialog that holds a JOptionPane.
        Thread fechador = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane p = (JOptionPane) achar((JDialog) w, c -> c instanceof JOptionPane);
                        // Closed a pass after it is first seen: a message shown from the reader
                        // thread and hidden at once can leave that thread waiting for ever.
                        if (p != null && !vistos.add(p) && fechados.add(p)) {
                            mensagens.add(String.valueOf(p.getMessage()));
                            // Setting OK_OPTION on the event thread closes the pane as a press of
                            // OK would. fechados.add keeps each pane from being recorded or
                            // answered twice.
                            SwingUtilities.invokeLater(() -> p.setValue(JOptionPane.OK_OPTION));
                        }
                    }
                }
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so its endless loop never keeps the JVM alive.
        fechador.setDaemon(true);
        fechador.start();
    }

    /**
     * Like Runnable but allowed to throw, so tests can pass lambdas that throw checked exceptions
     * to edt.
     */
    public interface Acao {
        void executar() throws Exception;
    }

    /** Runs on the event thread and waits for it. */
    public static void edt(Acao a) throws Exception {
        // A checked exception is wrapped in a RuntimeException, which invokeAndWait then reports
        // wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                a.executar();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Polls every 20 ms. After 15 seconds it fails with the awaited thing's name, for example
     * "esperando: tabuleiro".
     */
    public static void esperar(String o_que, BooleanSupplier condicao) throws Exception {
        long fim = System.currentTimeMillis() + 15000;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("esperando: " + o_que);
            }
            Thread.sleep(20);
        }
    }

    /** Class rule: the ranking files are moved aside for the class and put back after it. */
    public static ExternalResource rankingGuardado() {
        return new ExternalResource() {
            protected void before() throws Exception {
                guardarRanking();
            }

            protected void after() {
                try {
                    restaurarRanking();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * Keeps the bytes of each file that exists, then deletes the file either way.
     */
    private static void guardarRanking() throws Exception {
        for (String a : ARQUIVOS) {
            File f = new File(a);
            if (f.exists()) {
                guardados.put(a, Files.readAllBytes(f.toPath()));
            }
            f.delete();
        }
    }

    /** Deletes both ranking files, so a test starts with no ranking. */
    public static void apagarRanking() {
        for (String a : ARQUIVOS) {
            new File(a).delete();
        }
    }

    /**
     * Deletes whatever the tests wrote, then writes back the saved bytes. Files absent before the
     * class stay absent.
     */
    private static void restaurarRanking() throws Exception {
        for (String a : ARQUIVOS) {
            new File(a).delete();
            if (guardados.containsKey(a)) {
                Files.write(new File(a).toPath(), guardados.remove(a));
            }
        }
    }

    public static String ler(String arquivo) throws Exception {
        // Decodes with the platform charset, the same one escrever encodes with.
        return new String(Files.readAllBytes(new File(arquivo).toPath()));
    }

    public static void escrever(String arquivo, String texto) throws Exception {
        Files.write(new File(arquivo).toPath(), texto.getBytes());
    }

    /**
     * Disposes earlier windows and clears mensagens, so a test sees only its own messages, then
     * waits for the frame to show.
     */
    public static BatalhaNavalGUI abrir() throws Exception {
        fecharTudo();
        mensagens.clear();
        BatalhaNavalGUI.main(new String[0]);
        esperar("janela", () -> janela() != null);
        return janela();
    }

    /**
     * The first showing BatalhaNavalGUI, or null while none is showing.
     */
    private static BatalhaNavalGUI janela() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof BatalhaNavalGUI && f.isShowing()) {
                return (BatalhaNavalGUI) f;
            }
        }
        return null;
    }

    public static void fecharTudo() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Depth first, menus included. */
    public static Component achar(Container raiz, Predicate<Component> p) {
        // A JMenu's items sit in its popup, which is reached only through getMenuComponents.
        Component[] filhos = raiz instanceof JMenu ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents();
        for (Component c : filhos) {
            if (p.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component r = achar((Container) c, p);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    public static Component nome(Container raiz, String nome) {
        return achar(raiz, c -> nome.equals(c.getName()));
    }

    /**
     * Only visible buttons match, so a hidden button with the same text is skipped.
     */
    public static AbstractButton botao(Container raiz, String texto) {
        return (AbstractButton) achar(raiz, c -> c instanceof AbstractButton && c.isVisible()
                && texto.equals(((AbstractButton) c).getText()));
    }

    public static JDialog dialogo(String titulo) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && titulo.equals(((JDialog) w).getTitle())) {
                return (JDialog) w;
            }
        }
        return null;
    }

    public static void clicar(AbstractButton b) throws Exception {
        edt(b::doClick);
    }

    /** The cell named btRRCC: the own map comes first in the frame, then the enemy map. */
    public static JButton celula(BatalhaNavalGUI f, boolean inimigo, int lin, int col) {
        // Both maps use the same names, for example bt0304 for (3,4). The depth-first search finds
        // the own map's cell first.
        String n = String.format("bt%02d%02d", lin, col);
        Component proprio = nome(f.getContentPane(), n);
        if (!inimigo) {
            return (JButton) proprio;
        }
        // Two levels above an own cell is the container of both maps. Its second child is the
        // enemy map, which is searched for the same name.
        Container mapa = proprio.getParent().getParent();
        return (JButton) nome((Container) mapa.getComponent(1), n);
    }

    public static void mouse(Component c, int tipo) throws Exception {
        // A plain mouse event at (5,5) inside the component with click count 1, sent on the event
        // thread.
        edt(() -> c.dispatchEvent(new MouseEvent(c, tipo, System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /** Hovers and clicks a cell, as a player placing a ship or shooting does. */
    public static void apontarEClicar(JButton c) throws Exception {
        mouse(c, MouseEvent.MOUSE_MOVED);
        mouse(c, MouseEvent.MOUSE_CLICKED);
    }

    /** Ship i, of tamanhos[i] squares, goes upright in column 2i, rows 0 to its size - 1. */
    public static void colocarFrota(BatalhaNavalGUI f, int[] tamanhos) throws Exception {
        for (int i = 0; i < tamanhos.length; i++) {
            // Clicks row (size-1)/2, the centre of an upright ship, so every ship starts at row 0.
            // Size 5 is clicked at row 2 and fills rows 0 to 4.
            apontarEClicar(celula(f, false, (tamanhos[i] - 1) / 2, 2 * i));
        }
    }

    /** Nickname, opponent index, Configurar: leaves the options dialog open. */
    public static JDialog configurar(BatalhaNavalGUI f, String apelido, int adversario) throws Exception {
        // The nickname goes in the first text field, and the opponent is a combo index: 0 plays
        // the computer, 1 plays online.
        edt(() -> {
            ((JTextField) achar(f.getContentPane(), c -> c instanceof JTextField)).setText(apelido);
            ((javax.swing.JComboBox) achar(f.getContentPane(), c -> c instanceof javax.swing.JComboBox)).setSelectedIndex(adversario);
        });
        clicar(botao(f.getContentPane(), "Configurar"));
        // Null when Configurar opened no dialog, as with an empty nickname.
        return dialogo("Configurações do Jogo");
    }

    /** A game against the computer of size 0, 1 or 2 (10, 15 or 20 cells a side). */
    public static BatalhaNavalGUI contraComputador(int tamanho) throws Exception {
        BatalhaNavalGUI f = abrir();
        JDialog d = configurar(f, "Ana", 0);
        // In one event: the dialog rebuilds its size choice whenever it loses the focus.
        edt(() -> {
            ((javax.swing.JComboBox) achar(d, c -> c instanceof javax.swing.JComboBox)).setSelectedIndex(tamanho);
            botao(d.getContentPane(), "Criar").doClick();
        });
        return f;
    }

    public static BatalhaNaval jogo(BatalhaNavalGUI f) {
        try {
            // Reads the frame's private field jogo by reflection. If no field has that name, a
            // RuntimeException is thrown.
            Field c = BatalhaNavalGUI.class.getDeclaredField("jogo");
            c.setAccessible(true);
            return (BatalhaNaval) c.get(f);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
