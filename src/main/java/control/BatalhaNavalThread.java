package control;

import View.BatalhaNavalGUI;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import model.BatalhaNaval;

/**
 * Reads the peer's lines until the peer closes the connection. A line starting with "1" is chat
 * text. Any other first character marks a game message, which is passed on without that character.
 */
public class BatalhaNavalThread extends Thread {

	BufferedReader leitor;
	JTextPane textoChat;
	private SimpleAttributeSet atributo = new SimpleAttributeSet();
	private SimpleAttributeSet outro = new SimpleAttributeSet();
	BatalhaNaval jogo;

	public BatalhaNavalThread(BufferedReader leitor, JTextPane textoChat, BatalhaNaval jogo) {
		this.textoChat = textoChat;
		this.leitor = leitor;
		this.jogo = jogo;

		/* abaixo, define-se a cor do texto para o JTextPane ***** */
		StyleConstants.setForeground(getAtributo(), new Color(255, 0, 0));
		// Incoming chat is shown in blue. The red set is only reachable through getAtributo.
		StyleConstants.setForeground(outro, new Color(0, 0, 255));
	}

	public SimpleAttributeSet getAtributo() {
		return atributo;
	}

	public void run() {
		String mensag;
		try {
			while (true) {
				mensag = leitor.readLine();
				if (mensag == null) {
					break;
				}

				// PASSA OS CARACTERES A PARTIR DA POSIÇÃO 1 ATÉ O FIM DA STRING
				if (mensag.substring(0, 1).equalsIgnoreCase("1")) {
					append(mensag.substring(1) + "\n", outro);
				} else {
					// Only the leading marker is removed, so "0suavez" reaches mensagensJogo as
					// "suavez".
					mensagensJogo(mensag.substring(1));
				}
			}
		} catch (IOException e) {
			// Any read error ends the loop, and with it this thread.
			JOptionPane.showMessageDialog(null, e.getMessage());
		}
	} // end run

	// insere texto no JTextPane
	public void append(String s, SimpleAttributeSet atributos)
	{

		Document d = textoChat.getDocument(); // atribui a variável “d” a
												// instância da classe
												// “Document”

		try {
			d.insertString(d.getLength(), s, atributos); // método para inserir
															// string
		} catch (BadLocationException ble) {
			JOptionPane.showMessageDialog(null, ble.getMessage());
		} // end catch
	} // end método append

	private boolean posicaoNoMar(int linha, int coluna) {
		// Checks against the current size of mar, so it follows a resize done through setMar.
		return linha >= 0 && coluna >= 0 && linha < jogo.getLinhasMar() && coluna < jogo.getColunasMar();
	}

	/**
	 * The order of the tests matters. Any text starting with "2" counts as a result before "dest"
	 * or coordinates are tried. Board rows stay below 20, so coordinates never start with "2".
	 */
	private synchronized void mensagensJogo(String mensagem) {
		if (mensagem.equalsIgnoreCase("suavez")) {
			jogo.alteraJogadorVez();
		} else if (mensagem.substring(0, 1).equalsIgnoreCase("2") || mensagem.equalsIgnoreCase("3")
				|| mensagem.equalsIgnoreCase("1") || mensagem.equalsIgnoreCase("0")) {
			BatalhaNavalGUI jogoInterface = jogo.getJogoInterface();
			jogoInterface.atualizarInterface(mensagem);
		} else if (mensagem.equalsIgnoreCase("reiniciar") || mensagem.equalsIgnoreCase("sim")
				|| mensagem.equalsIgnoreCase("nao")) {
			jogo.getJogoInterface().reiniciar(mensagem);
		} else if (mensagem.substring(0, 4).equalsIgnoreCase("dest")) {
			jogo.getJogoInterface().mostrarNavio(mensagem.substring(4));
		} else if (mensagem.equalsIgnoreCase("fimjogo")) {
			jogo.setFimJogo(true);
		} else if (mensagem.equalsIgnoreCase("aguarde")) {
			if (jogo.getJogoInterface().isAguardando()) {
				jogo.getJogoInterface().sincronizarJogadores(false);
				// The reply goes out with the "0" game marker, so the peer's thread routes it here
				// as "aguarde".
				jogo.escreverMensagem("0aguarde");
			}
		} else if (mensagem.equalsIgnoreCase("tamanho10") || mensagem.equalsIgnoreCase("tamanho15")
				|| mensagem.equalsIgnoreCase("tamanho20")) {
			// Keeps only the digits, e.g. "tamanho15" gives "15".
			jogo.getJogoInterface().ajustarTamanhoMapa(mensagem.substring(7));
		} else if (mensagem.equalsIgnoreCase("sair")) {
			jogo.getJogoInterface().sairJogoTela();
		} else {
			int linha, coluna;
			try {
				// Coordinates are four digits, row then column, e.g. "0712" is row 7, column 12.
				linha = Integer.parseInt(mensagem.substring(0, 2));
				coluna = Integer.parseInt(mensagem.substring(2, 4));
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				// Text that is not a valid coordinate is dropped with no reply.
				return;
			}
			if (!posicaoNoMar(linha, coluna)) {
				return;
			}
			// false means the shot lands on this side's own mar. The result goes back with the "0"
			// game marker.
			String retornou = jogo.fazerJogada(linha, coluna, false);
			jogo.escreverMensagem("0" + retornou);
		}
	}
}
