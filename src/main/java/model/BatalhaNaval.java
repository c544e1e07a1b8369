/*
 * Holds one player's side of a naval battle: a grid of ships, a second grid for the computer's
 * fleet when playing against the computer, the count of ships not yet sunk on each side, and the
 * ranking updates made when a game ends. Shots enter through fazerJogada, which answers with a
 * short code: "0" for water, "1" for a hit, "2" followed by the ship name for a sunk ship, and "3"
 * for game over. In a network game, serverChat or clienteChat opens the socket and starts a
 * BatalhaNavalThread that reads the peer's lines. That thread calls fazerJogada for the opponent's
 * shots and sends the result back with escreverMensagem, so one of these connection methods must
 * run before any message is written.
 */
package model;

import View.BatalhaNavalGUI;

import control.BatalhaNavalThread;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;

public class BatalhaNaval {

	/**
	 * Each cell holds the Navio covering that square, or null for water. Every square of a ship
	 * points to the same object. marComputador is only allocated by the constructor for games
	 * against the computer.
	 */
	private Navio[][] mar, marComputador;
	private Jogador jogador;
	/**
	 * Set true on the server side and false on the client side when they connect, so the server
	 * shoots first. alteraJogadorVez flips it afterwards.
	 */
	boolean ehSuaVez;
	private boolean ehContraComp;
	private jogadorComputador comp;
	private OutputStream out;
	private BufferedReader bin;
	private JTextPane textoChat;
	private BatalhaNavalThread iniciar;
	private boolean ehFimJogo = false;
	private Ranking ranking = new Ranking();
	BatalhaNavalGUI jogoInterface;
	Jogador ganhador;
	/**
	 * Ships not yet fully sunk on each side. When a count reaches zero, fazerJogada ends the game.
	 */
	int nroNaviosJog;
	int nroNaviosComp;
	boolean jogoRodando = false;
	private boolean terminarConexao = false;

	/**
	 * Builds a game against the computer. Both grids must exist and be cleared before criaCenario
	 * runs, because the computer places its fleet into this object.
	 */
	public BatalhaNaval(String jog, int lin, int col, ArrayList qtdNavios, int nroNavios, JTextPane textoChat,
			BatalhaNavalGUI jogoInterface) {
		ranking.abrirRanking(true);
		jogador = ranking.buscarJogador(jog); // procura no ranking, se não
												// achar insere na lista
		comp = ranking.buscarJogadorComp(lin, col);

		mar = new Navio[lin][col];
		marComputador = new Navio[lin][col];
		nroNaviosComp = nroNavios;
		nroNaviosJog = nroNavios;

		for (int i = 0; i < lin; i++) {

			for (int j = 0; j < col; j++) {
				mar[i][j] = null;
				marComputador[i][j] = null;
			}
		}

		getComp().criaCenario(qtdNavios, this);

		this.textoChat = textoChat;
		ehContraComp = true;
		this.jogoInterface = jogoInterface;
		// bin has not been assigned on this path, so the thread is built with a null reader and is
		// not started here.
		iniciar = new BatalhaNavalThread(bin, this.textoChat, this);
	}

	/**
	 * Builds a network game. Only the player's grid is created, so comp and marComputador stay
	 * null and every computer-only branch is guarded by ehContraComp.
	 */
	public BatalhaNaval(String jog, int lin, int col, int nroNavios, JTextPane textoChat,
			BatalhaNavalGUI jogoInterface) {
		ranking.abrirRanking(false); // abre o arquivo contendo o ranking de
										// jogadores
		jogador = ranking.buscarJogador(jog); // procura no ranking, se não
												// achar insere na lista

		mar = new Navio[lin][col];
		nroNaviosJog = nroNavios;

		for (int i = 0; i < lin; i++) {
			for (int j = 0; j < col; j++) {
				mar[i][j] = null;
			}
		}

		this.textoChat = textoChat;
		ehContraComp = false;
		this.jogoInterface = jogoInterface;
	}

	// Verifica se nesta posição não há navio (água) e, nesse caso, retorna "true"
	public boolean estaVazio(int linha, int coluna, boolean computador) {
		// There is no bounds check: callers must pass indices inside the grid, or the array access
		// throws.
		if (computador) {
			if (marComputador[linha][coluna] == null) {
				return true;
			}
		} else if (mar[linha][coluna] == null) {
			return true;
		}
		return false;
	}

	public int getLinhasMar() {
		return mar.length;
	} // MAR é A MATRIZ DO JOGO

	public int getColunasMar() {
		// Reads the width from the first row, so the grid needs at least one row.
		return mar[0].length;
	}

	public Jogador getJogador() {
		return jogador;
	}

	/**
	 * The ship's squares must already hold their positions. The same reference is stored in every
	 * square the ship covers, so a hit on any of them counts against one shared object.
	 */
	public void setNavioMar(Navio barco, boolean ehComputador) {
		int linha, coluna;
		if (!ehComputador) {
			for (int i = 0; i < barco.getQtdQuadrados(); i++) {
				linha = barco.getEmbarcacao(i).getLinha();
				coluna = barco.getEmbarcacao(i).getColuna();
				mar[linha][coluna] = barco;
			}
		} else {
			for (int i = 0; i < barco.getQtdQuadrados(); i++) {
				linha = barco.getEmbarcacao(i).getLinha();
				coluna = barco.getEmbarcacao(i).getColuna();
				marComputador[linha][coluna] = barco;
			}
		}
	}

	/**
	 * Loops over mar's dimensions for both grids, so it relies on marComputador having the same
	 * size.
	 */
	public void limparMatriz() {

		for (int i = 0; i < mar.length; i++) {
			for (int j = 0; j < mar[0].length; j++) {
				mar[i][j] = null;
				if (ehContraComp) {
					marComputador[i][j] = null;
				}
			}
		}
	}

	public void setMar(int tamanho) {
		// Always makes a square grid. For example, tamanho 15 gives 15 rows and 15 columns, all
		// emptied by limparMatriz.
		mar = new Navio[tamanho][tamanho];
		limparMatriz();
	}

	/**
	 * ehJogadorVez true with ehContraComp means the local player fires at the computer's grid.
	 * Every other call is a shot at the player's own grid, fired by the computer or by the network
	 * opponent.
	 */
	public String fazerJogada(int linha, int coluna, boolean ehJogadorVez) {
		boolean verVazio, verDestruiu;
		String retorno = "0", ln = "", cl = "";

		// Coordinates are padded to two digits each. For example, row 3 and column 12 become "03"
		// and "12", matching the four digits the reader thread splits with substring(0,2) and
		// substring(2,4).
		if (!ehContraComp) { // p/ adaptar o padrão de tamanho da string para o
								// envio das jogadas
			if (linha > 9) {
				ln = Integer.toString(linha);
			} else {
				ln = "0" + linha;
			}
			if (coluna > 9) {
				cl = Integer.toString(coluna);
			} else {
				cl = "0" + coluna;
			}
		}

		// Once the game is over, every call returns "0" and leaves the grids untouched.
		if (!EhFimJogo()) {
			// ELE PROCURA POR NAVIO NESSA POSIÇÃO
			if (ehJogadorVez && ehContraComp) {
				verVazio = estaVazio(linha, coluna, true);
			} else {
				verVazio = estaVazio(linha, coluna, false);
			}

			if (!verVazio) { // se houver um navio na posição, estaVazio
								// retorna "false" e o restante do método
								// é processado
				// CASO ENCONTRE NAVIO É CHAMADO O MÉTODO QUE VERIFICA SE TODAS
				// AS PARTES E TODOS OS QUADRADOS FORAM DESTRUÍDOS OU NÃO
				if (ehJogadorVez && ehContraComp) {
					// Returns true only when this hit destroys the ship's last intact square.
					verDestruiu = marComputador[linha][coluna].incPartesDestruidas();
				} else {
					verDestruiu = mar[linha][coluna].incPartesDestruidas();
				}

				if (verDestruiu) { // RETORNA V CASO ESTE NAVIO TENHA TODOS OS
									// SEUS QUADRADOS DESTRUIDOS
					if (ehJogadorVez && ehContraComp) {

						// DECREMENTA A QUANTIDADE DE NAVIOS RESTANTES E VERIFICA
						// SE TODOS FORAM DESTRUIDOS (CASO POSITIVO, TERMINA O JOGO)
						nroNaviosComp -= 1;
						// The last computer ship is sunk: the local player wins, and both sides'
						// records are updated.
						if (nroNaviosComp == 0) {
							ehFimJogo = true;
							ganhador = getJogador();

							// NESTE CASO É ATRIBUIDA AO JOGO O VALOR 3, QUE INDICA QUE SE
							// TRATA DE FINAL DE JOGO
							retorno = "3";

							// Acessa o ranking de jogadores, e atualiza as
							// qtd de vitórias e derrotas
							jogador.incrementaVitorias();
							comp.incrementaDerrotas();
							if (jogador.getEstaNoRanking()) {
								ranking.ordenarRanking();
							} else {
								ranking.novoJogador(jogador);
								ranking.alterarArquivo();
							}

							if (comp.getEstaNoRanking()) {
								// The ranking keeps the computer under the name "Computador". If
								// that entry is a different object from comp, it gets the same
								// loss so the file stays consistent.
								Jogador novoJog = ranking.buscarJogador("Computador");
								if (novoJog != comp) {
									novoJog.incrementaDerrotas();
								}
								ranking.alterarArquivo();
							}
						} else { // o valor "2" indica que o navio foi
									// destruído, seguido do nome do navio
							retorno = "2" + marComputador[linha][coluna].getNome();
						}

						// Acrescenta ao retorno os quadrados que
						// correspondem ao navio
						// que foi totalmente destruído
						String barco = marComputador[linha][coluna].getQtdQuadrados()
								+ marComputador[linha][coluna].getPosicaoNavio();
						// Appends "w", the square count, the position string and four digits per
						// square. For example, a two-square ship at (4,9) and (4,10) adds "w2" +
						// position + "04090410".
						for (int i = 0; i < marComputador[linha][coluna].getQtdQuadrados(); i++) {
							if (marComputador[linha][coluna].getEmbarcacao(i).getLinha() < 10) {
								ln = "0" + Integer.toString(marComputador[linha][coluna].getEmbarcacao(i).getLinha());
							} else {
								ln = Integer.toString(marComputador[linha][coluna].getEmbarcacao(i).getLinha());
							}

							if (marComputador[linha][coluna].getEmbarcacao(i).getColuna() < 10) {
								cl = "0" + Integer
										.toString(marComputador[linha][coluna].getEmbarcacao(i).getColuna());
							} else {
								cl = Integer.toString(marComputador[linha][coluna].getEmbarcacao(i).getColuna());
							}
							barco = barco + ln + cl;
						}
						retorno += "w" + barco;
					} else {
						// One of the local player's ships was sunk, either by the computer or by
						// the network opponent.
						nroNaviosJog -= 1;
						if (nroNaviosJog == 0) {
							setFimJogo(true);
							if (EhContraComp()) {
								ganhador = getComp();
							} else {
								ganhador = new Jogador("Seu adversário");
							}
							JOptionPane.showMessageDialog(null, "0 " + ganhador.getNome() + " ganhou o jogo!");
							retorno = "3";
							if (!ehContraComp) {
								// Marks the opponent's final shot on the local board in red before
								// the game-over flow continues.
								jogoInterface.atualizarSuaInterface(ln, cl, new Color(204, 0, 0));
							}

							jogador.incrementaDerrotas();
							if (jogador.getEstaNoRanking()) {
								ranking.alterarArquivo();
							}

							if (ehContraComp) {
								comp.incrementaVitorias();
								if (comp.getEstaNoRanking()) {
									Jogador novoJog = ranking.buscarJogador("Computador");
									if (novoJog != comp) {
										novoJog.incrementaVitorias();
									}
									ranking.ordenarRanking();
								} else {
									ranking.novoJogador(comp);
								}
							}
						} else {
							// In a network game, the squares of the sunk ship are also sent as
							// "0dest…". The peer's reader drops the "0", recognises "dest" and
							// passes the rest to mostrarNavio.
							retorno = "2" + mar[linha][coluna].getNome();
							if (!ehContraComp) {
								jogoInterface.atualizarSuaInterface(ln, cl, new Color(204, 0, 0));

								String barco = "0dest" + mar[linha][coluna].getQtdQuadrados()
										+ mar[linha][coluna].getPosicaoNavio();
								for (int i = 0; i < mar[linha][coluna].getQtdQuadrados(); i++) {
									if (mar[linha][coluna].getEmbarcacao(i).getLinha() < 10) {
										ln = "0" + Integer.toString(mar[linha][coluna].getEmbarcacao(i).getLinha());
									} else {
										ln = Integer.toString(mar[linha][coluna].getEmbarcacao(i).getLinha());
									}

									if (mar[linha][coluna].getEmbarcacao(i).getColuna() < 10) {
										cl = "0" + Integer
												.toString(mar[linha][coluna].getEmbarcacao(i).getColuna());
									} else {
										cl = Integer.toString(mar[linha][coluna].getEmbarcacao(i).getColuna());
									}
									barco = barco + ln + cl;
								}
								escreverMensagem(barco);
							}
						}
					}
				} else {

					// The ship was hit but still has squares left.
					retorno = "1";// determina que o navio foi acertado
					if (!ehContraComp) {
						jogoInterface.atualizarSuaInterface(ln, cl, new Color(204, 0, 0));
					}
				}

			} else {
				if (!ehContraComp) {
					// A miss is painted cyan, while hits use the red (204,0,0).
					jogoInterface.atualizarSuaInterface(ln, cl, new Color(0, 204, 204));
				}
			}
		}
		return retorno;
	}

	public boolean EhFimJogo() {
		return ehFimJogo;
	}

	/**
	 * Only a true value changes the turn label, using state 2.
	 */
	public void setFimJogo(boolean fim) {
		ehFimJogo = fim;
		if (fim) {
			jogoInterface.setTextoJogadorVez(2);
		}
	}

	/**
	 * Flips the turn flag and resets the label to state 0.
	 */
	public void alteraJogadorVez() {
		ehSuaVez = !ehSuaVez;
		jogoInterface.setTextoJogadorVez(0);
	}

	public jogadorComputador getComp() {
		return comp;
	}

	/**
	 * Listens on port 8000 for exactly one client, then closes the listening socket. It starts the
	 * reader thread and sends "0tamanho" plus the grid size, so the client can resize its map
	 * through ajustarTamanhoMapa.
	 */
	public boolean serverChat() {
		ServerSocket servidor;

		try {
			// Blocks the caller in accept until a client connects.
			servidor = new ServerSocket(8000);
			Socket cliente = servidor.accept();
			servidor.close();
			JOptionPane.showMessageDialog(null, "Conexão aceita!!!");

			InputStream in = cliente.getInputStream();
			out = cliente.getOutputStream();

			bin = new BufferedReader(new InputStreamReader(in));

			iniciar = new BatalhaNavalThread(bin, textoChat, this);
			getIniciar().start();

			ehSuaVez = true;

			escreverMensagem("0tamanho" + jogoInterface.getLine());
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "NÃO FOI POSSÍVEL ESTABELECER CONEXÃO!!!");
		}

		return false;

	}

	public BatalhaNavalThread getIniciar() {
		return iniciar;
	}

	/**
	 * A new autoflushing writer is made on every call, so each println is flushed at once. A
	 * leading "0" marks a game message and "1" marks chat for the peer's reader.
	 */
	public void escreverMensagem(String mens) {
		PrintWriter pout = new PrintWriter(out, true);
		pout.println(mens);
	}

	/**
	 * Connects to the host on port 8000 and starts the reader thread. The client then waits for
	 * the server's first shot.
	 */
	public void clienteChat(String ip) {

		try {
			Socket cliente = new Socket(ip, 8000);
			InputStream in = cliente.getInputStream();
			out = cliente.getOutputStream();

			bin = new BufferedReader(new InputStreamReader(in));

			iniciar = new BatalhaNavalThread(bin, textoChat, this);
			getIniciar().start();
			ehSuaVez = false;
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "NÃO FOI POSSÍVEL ESTABELECER CONEXÃO!!!");
		}

	}

	public boolean EhContraComp() {
		return ehContraComp;
	}

	public BatalhaNavalGUI getJogoInterface() {
		return jogoInterface;
	}

	public void setGanhador(Jogador ganhador) {
		this.ganhador = ganhador;
	}

	public boolean EhSuaVez() {
		return ehSuaVez;
	}

	public void setEhSuaVez(boolean ehSuaVez) {
		this.ehSuaVez = ehSuaVez;
	}

	public boolean isJogoRodando() {
		return jogoRodando;
	}

	public void setJogoRodando(boolean jogoRodando) {
		this.jogoRodando = jogoRodando;
	}

	public void setTerminarConexao(boolean terminarConexao) {
		this.terminarConexao = terminarConexao;
	}

	/**
	 * Resets the flags and ship counts and clears the computer's map. The player's grid is not
	 * emptied here.
	 */
	public void reiniciarJogo(int nroNavios) {
		setJogoRodando(false);
		setFimJogo(false);
		ganhador = null;

		nroNaviosJog = nroNavios;
		if (ehContraComp) {
			nroNaviosComp = nroNavios;
			comp.limparMapa();
		}

	}

	public Ranking getRanking() {
		return ranking;
	}
}
