package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import model.BatalhaNaval;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * The frame joins a game on 127.0.0.1 port 8000; the test is the other player, speaking the
 * protocol that BatalhaNavalThread reads ("1" chat, "0" game messages).
 */
public class OnlineTest {

    /**
     * Bound on the loopback address with a backlog of 1, so the frame's connection is the one
     * expected.
     */
    ServerSocket servidor;
    /**
     * The frame's connection, read through entrada and written through saida one line at a time.
     */
    Socket par;
    BufferedReader entrada;
    PrintWriter saida;

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    @Before
    public void escutar() throws Exception {
        servidor = new ServerSocket(8000, 1, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void fechar() throws Exception {
        // Windows go first, then the peer socket, then the listener, freeing port 8000 for the
        // next test's bind.
        Ui.fecharTudo();
        if (par != null) {
            par.close();
        }
        servidor.close();
    }

    String ler() throws Exception {
        return entrada.readLine();
    }

    /**
     * saida flushes on each println, so each message reaches the frame at once.
     */
    void enviar(String mensagem) {
        saida.println(mensagem);
    }

    /** Pessoa (Online), Configurar, Entrar no Jogo, 127.0.0.1, Entrar; then the size message. */
    BatalhaNavalGUI entrar(int lado) throws Exception {
        BatalhaNavalGUI f = Ui.abrir();
        JDialog d = Ui.configurar(f, "Ana", 1);
        Ui.edt(() -> {
            Ui.botao(d.getContentPane(), "Entrar no Jogo").doClick();
            ((JTextField) Ui.achar(d.getContentPane(), c -> c instanceof JTextField && ((JTextField) c).isEditable())).setText("127.0.0.1");
            Ui.botao(d.getContentPane(), "Entrar").doClick();
        });
        // Blocks until the connection that Entrar starts arrives.
        par = servidor.accept();
        // A read waits at most 15 seconds, so a frame that sends nothing fails the test instead of
        // hanging it.
        par.setSoTimeout(15000);
        entrada = new BufferedReader(new InputStreamReader(par.getInputStream()));
        saida = new PrintWriter(par.getOutputStream(), true);
        // The board size is the first message, sent as "0tamanho" and the side, for example
        // 0tamanho15.
        enviar("0tamanho" + lado);
        // The board is ready once the menu bar has three menus and the ship counters exist.
        Ui.esperar("tabuleiro", () -> f.getJMenuBar() != null && f.getJMenuBar().getMenuCount() == 3
                && Ui.nome(f.getContentPane(), "rb5") != null);
        Thread.sleep(200);
        return f;
    }

    /** Places the fleet, presses Iniciar and answers the wait messages, as the peer does. */
    BatalhaNavalGUI jogando(int lado, int[] frota) throws Exception {
        BatalhaNavalGUI f = entrar(lado);
        Ui.colocarFrota(f, frota);
        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        // Iniciar sends 0aguarde. The peer answers with the same, and the frame sends it once more
        // before it shows the chat.
        assertEquals("0aguarde", ler());
        enviar("0aguarde");
        assertEquals("0aguarde", ler());
        Ui.esperar("chat", () -> Ui.botao(f.getContentPane(), "Enviar") != null);
        return f;
    }

    /**
     * Gives the frame its turn, shoots cell (lin, col) and answers it with resposta; the frame
     * then hands the turn over with "0suavez".
     */
    void atirarNaVez(BatalhaNavalGUI f, int lin, int col, String resposta) throws Exception {
        // 0suavez gives the frame its turn. Its shot goes out as 0 followed by row and column in
        // two digits each, so (3,4) is 00304.
        enviar("0suavez");
        Ui.esperar("vez", () -> Ui.jogo(f).EhSuaVez());
        Ui.apontarEClicar(Ui.celula(f, true, lin, col));
        assertEquals(String.format("0%02d%02d", lin, col), ler());
        enviar(resposta);
        assertEquals("0suavez", ler());
    }

    @Test
    public void entrarRecebeOTamanhoDoTabuleiro() throws Exception {
        BatalhaNavalGUI f = entrar(15);
        assertEquals(225, Ui.celula(f, false, 0, 0).getParent().getComponentCount());
        assertEquals(225, Ui.celula(f, true, 0, 0).getParent().getComponentCount());
        assertEquals("22211", BatalhaNavalGUITest.contadores(f));
        assertEquals(15, Ui.jogo(f).getLinhasMar());
    }

    /** A 15 x 15 game ends only when the eighth ship is sunk. */
    @Test
    public void tirosRecebidosSaoRespondidos() throws Exception {
        // Ship i is shot square by square down column 2i. A hit that leaves it afloat is answered
        // 01. The last square of ships 0 to 6 gives 0dest, the size, v and all its squares, then
        // 02 and the name indexed by size. For ship 2 in column 4 that is 0dest2v00040104, then
        // 02Submarino. The fleet's last square gives 03.
        BatalhaNavalGUI f = jogando(15, Ui.FROTA8);
        String[] nomes = { "", "Bote", "Submarino", "Crusador", "Atirador", "Porta Avioes" };
        for (int i = 0; i < 8; i++) {
            int tamanho = Ui.FROTA8[i];
            String quadrados = "";
            for (int lin = 0; lin < tamanho; lin++) {
                quadrados += String.format("%02d%02d", lin, 2 * i);
                enviar(String.format("0%02d%02d", lin, 2 * i));
                if (lin < tamanho - 1) {
                    assertEquals("01", ler());
                } else if (i < 7) {
                    assertEquals("0dest" + tamanho + "v" + quadrados, ler());
                    assertEquals("02" + nomes[tamanho], ler());
                } else {
                    assertEquals("03", ler());
                }
                assertEquals(BatalhaNavalGUITest.ACERTO, Ui.celula(f, false, lin, 2 * i).getBackground());
            }
        }
        assertTrue(Ui.mensagens.contains("0 Seu adversário ganhou o jogo!"));
        assertTrue(Ui.jogo(f).EhFimJogo());
    }

    @Test
    public void tiroEnviadoEVezDeJogar() throws Exception {
        BatalhaNavalGUI f = jogando(10, Ui.FROTA5);
        // FROTA5 leaves (9,9) empty, so the shot is answered 00, painted ERRO, and the turn leaves
        // the frame.
        enviar("00909");
        assertEquals("00", ler());
        assertEquals(BatalhaNavalGUITest.ERRO, Ui.celula(f, false, 9, 9).getBackground());
        assertFalse(Ui.jogo(f).EhSuaVez());

        atirarNaVez(f, 3, 4, "01");
        assertEquals(BatalhaNavalGUITest.ACERTO, Ui.celula(f, true, 3, 4).getBackground());
        Ui.esperar("vez do adversário", () -> BatalhaNavalGUITest.status(f).equals("É a vez do seu adversário jogar!"));
    }

    @Test
    public void cliqueEmCelulaJaAtingidaNaoGastaAVez() throws Exception {
        BatalhaNavalGUI f = jogando(10, Ui.FROTA5);
        // The first shot, at (3,4), is answered as a miss.
        atirarNaVez(f, 3, 4, "00");
        enviar("0suavez");
        Ui.esperar("vez", () -> Ui.jogo(f).EhSuaVez());

        // Clicking the square already shot sends nothing and keeps the turn, so the next line read
        // is the shot at (5,5).
        Ui.apontarEClicar(Ui.celula(f, true, 3, 4));
        assertTrue(Ui.jogo(f).EhSuaVez());
        Ui.apontarEClicar(Ui.celula(f, true, 5, 5));
        assertEquals("00505", ler());
    }

    @Test
    public void chatNosDoisSentidos() throws Exception {
        BatalhaNavalGUI f = jogando(10, Ui.FROTA5);
        JButton enviarChat = (JButton) Ui.botao(f.getContentPane(), "Enviar");
        Ui.edt(() -> ((JTextField) enviarChat.getParent().getComponent(0)).setText("ola"));
        Ui.clicar(enviarChat);
        // Outgoing chat gets a leading 1. Incoming chat loses it and is appended to the
        // conversation.
        assertEquals("1Ana:   ola", ler());

        enviar("1Bob:   oi");
        JTextPane conversa = (JTextPane) Ui.achar(f.getContentPane(), c -> c instanceof JTextPane);
        Ui.esperar("chat recebido", () -> conversa.getText().equals("Ana:   ola\nBob:   oi\n"));
    }

    /** A refusal first, answered Não; then a restart asked from each side and agreed. */
    @Test
    public void reiniciarPorAcordoDosDoisLados() throws Exception {
        BatalhaNavalGUI f = jogando(15, Ui.FROTA8);
        BatalhaNaval jogo = Ui.jogo(f);
        Ui.clicar(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
        assertEquals("0reiniciar", ler());
        // 0nao is a refusal. Answering the Reiniciar dialog with Não leaves no wait dialog and the
        // frame enabled.
        enviar("0nao");
        Ui.esperar("recusa", () -> Ui.dialogo("Reiniciar") != null);
        Ui.clicar(Ui.botao(Ui.dialogo("Reiniciar").getContentPane(), "Não"));
        assertNull(Ui.dialogo("Aguarde..."));
        assertTrue(f.isEnabled());

        Ui.clicar(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
        assertEquals("0reiniciar", ler());
        // While the request is pending the frame shows Aguarde.... Then 0sim resets the board,
        // still sized 15.
        assertNotNull(Ui.dialogo("Aguarde..."));
        enviar("0sim");
        Ui.esperar("tabuleiro reiniciado", () -> Ui.nome(f.getContentPane(), "rb1") != null && !jogo.isJogoRodando());
        assertEquals("22211", BatalhaNavalGUITest.contadores(f));
        assertNull(Ui.celula(f, false, 0, 0).getIcon());
        assertTrue(jogo.estaVazio(0, 0, false));

        // One boat is placed, then the peer asks. Answering Sim sends 0sim and clears the board
        // again.
        Ui.colocarFrota(f, new int[] { 1 });
        enviar("0reiniciar");
        Ui.esperar("pergunta", () -> Ui.dialogo("Reiniciar Jogo") != null);
        Ui.clicar(Ui.botao(Ui.dialogo("Reiniciar Jogo").getContentPane(), "Sim"));
        assertEquals("0sim", ler());
        assertTrue(jogo.estaVazio(0, 0, false));
        assertEquals("22211", BatalhaNavalGUITest.contadores(f));
    }

    @Test
    public void reiniciarAoColocarNaoPrecisaDeComputador() throws Exception {
        BatalhaNavalGUI f = entrar(10);
        // The boat is placed before Iniciar, and Reiniciar Jogo clears it straight away, with no
        // message to the peer read.
        Ui.colocarFrota(f, new int[] { 1 });
        assertFalse(Ui.jogo(f).estaVazio(0, 0, false));
        Ui.clicar(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
        assertTrue(Ui.jogo(f).estaVazio(0, 0, false));
        assertNull(Ui.celula(f, false, 0, 0).getIcon());
        assertEquals("11111", BatalhaNavalGUITest.contadores(f));
    }

    /** The peer leaves, then closes its socket: the reader thread ends quietly. */
    @Test
    public void adversarioSaiEVoltaAEntrada() throws Exception {
        BatalhaNavalGUI f = jogando(10, Ui.FROTA5);
        // getIniciar gives the thread that reads the peer's lines. Any uncaught exception there is
        // kept in erro.
        Thread leitor = Ui.jogo(f).getIniciar();
        Throwable[] erro = new Throwable[1];
        leitor.setUncaughtExceptionHandler((t, e) -> erro[0] = e);
        enviar("0sair");
        Ui.esperar("entrada", () -> Ui.botao(f.getContentPane(), "Configurar") != null);
        assertTrue(Ui.mensagens.contains("Seu adversário saiu do jogo!"));
        assertNull(Ui.botao(f.getContentPane(), "Reiniciar Jogo"));
        // After 0sair, closing the peer socket must let that thread end within 5 seconds without
        // throwing.
        par.close();
        leitor.join(5000);
        assertFalse(leitor.isAlive());
        assertNull(erro[0]);
    }

    /** A new winner joins the ranking file; a ranked winner's win is saved and sorted. */
    @Test
    public void vitoriaOnlineMantemORanking() throws Exception {
        // Each case pairs the network ranking file before and after one win. An unlisted player is
        // appended as Ana 1 0. A listed one gains a win and the file is re-sorted, so Ana 2 0
        // becomes Ana 3 0 and moves above Bia 2 1.
        String[][] casos = { { "Bia 3 1\nCarla 1 0", "Bia 3 1\nCarla 1 0\nAna 1 0" }, { "Bia 2 1\nAna 2 0", "Ana 3 0\nBia 2 1" } };
        for (String[] caso : casos) {
            // The second case joins again, so the previous peer socket is closed first.
            if (par != null) {
                par.close();
            }
            Ui.escrever(Ui.ARQUIVOS[1], caso[0]);
            BatalhaNavalGUI f = jogando(10, Ui.FROTA5);
            // Answering the frame's shot with 03 ends the game in the frame's favour.
            atirarNaVez(f, 0, 0, "03");
            assertTrue(Ui.mensagens.contains("Você Venceu o Jogo!!!!"));
            assertEquals(caso[1], Ui.ler(Ui.ARQUIVOS[1]));
        }
    }
}
