/*
 * Holds a player's name with win and loss counters. The ranking flag can only be set to true
 * through setEstaNoRanking; nothing here clears it.
 */
package model;

public class Jogador {

	String nome;
	private int vitorias, derrotas;
	private boolean estaNoRanking = false;

	public Jogador(String nome) {
		this.nome = nome;
	}

	public void incrementaVitorias() {
		vitorias += 1;
	}

	public void incrementaDerrotas() {
		derrotas += 1;
	}

	public int getVitorias() {
		return vitorias;
	}

	public int getDerrotas() {
		return derrotas;
	}

	public String getNome() {
		return nome;
	}

	public void setVitorias(int vitorias) {
		this.vitorias = vitorias;
	}

	public void setDerrotas(int derrotas) {
		this.derrotas = derrotas;
	}

	public void setEstaNoRanking() {
		this.estaNoRanking = true;
	}

	public boolean getEstaNoRanking() {
		return estaNoRanking;
	}
}
