package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** The frame creates the game on port 8000 and the test joins it from 127.0.0.1. */
public class CriarJogoOnlineTest {

    Socket par;

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    @After
    public void fechar() throws Exception {
        Ui.fecharTudo();
        par.close();
    }

    /** Joins the game that the frame waits with, once it listens. */
    BufferedReader conectar() throws Exception {
        Ui.esperar("conexão", () -> {
            try {
                par = new Socket("127.0.0.1", 8000);
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        par.setSoTimeout(15000);
        return new BufferedReader(new InputStreamReader(par.getInputStream()));
    }

    @Test
    public void criarJogoEsperaOAdversarioEComeca() throws Exception {
        BatalhaNavalGUI f = Ui.abrir();
        JDialog d = Ui.configurar(f, "Ana", 1);
        // Criar waits for the peer on the event thread, so it is not waited for here.
        SwingUtilities.invokeLater(() -> {
            Ui.botao(d.getContentPane(), "Criar Jogo").doClick();
            ((JComboBox) Ui.achar(d.getContentPane(), c -> c instanceof JComboBox)).setSelectedIndex(1);
            Ui.botao(d.getContentPane(), "Criar").doClick();
        });
        Ui.esperar("servidor", () -> Ui.mensagens.contains("Servidor criado!"));
        BufferedReader entrada = conectar();
        java.io.PrintWriter saida = new java.io.PrintWriter(par.getOutputStream(), true);
        assertEquals("0tamanho15", entrada.readLine());
        // Once the peer is accepted, nothing listens on port 8000 until the next Criar.
        try {
            new Socket("127.0.0.1", 8000).close();
            fail("a porta 8000 ainda escuta");
        } catch (java.net.ConnectException e) {
        }
        Ui.esperar("tabuleiro", () -> Ui.nome(f.getContentPane(), "rb5") != null);
        assertEquals(225, Ui.celula(f, false, 0, 0).getParent().getComponentCount());
        assertEquals("22211", BatalhaNavalGUITest.contadores(f));

        Ui.colocarFrota(f, Ui.FROTA8);
        Ui.clicar(Ui.botao(f.getContentPane(), "Iniciar"));
        assertEquals("0aguarde", entrada.readLine());
        saida.println("0aguarde");
        assertEquals("0aguarde", entrada.readLine());
        Ui.esperar("chat", () -> Ui.botao(f.getContentPane(), "Enviar") != null);
        assertEquals("Sua vez de jogar!", BatalhaNavalGUITest.status(f));
        Ui.apontarEClicar(Ui.celula(f, true, 14, 0));
        assertEquals("01400", entrada.readLine());

        // The peer leaves; a game created again in the same run is joined by a second peer.
        saida.println("0sair");
        Ui.esperar("entrada", () -> Ui.botao(f.getContentPane(), "Configurar") != null);
        par.close();
        JDialog d2 = Ui.configurar(f, "Ana", 1);
        SwingUtilities.invokeLater(() -> {
            Ui.botao(d2.getContentPane(), "Criar Jogo").doClick();
            Ui.botao(d2.getContentPane(), "Criar").doClick();
        });
        Ui.esperar("segundo servidor", () -> Ui.mensagens.lastIndexOf("Servidor criado!") > Ui.mensagens.indexOf("Servidor criado!"));
        entrada = conectar();
        assertEquals("0tamanho15", entrada.readLine());
    }
}
