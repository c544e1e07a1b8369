/*
 * Checks Ranking's list of players and the file it is stored in, reading the file back through
 * Ui.ler. Ui.apagarRanking runs before each test, so each one starts without a stored ranking. The
 * tests pair abrirRanking(false) with the file Ui.ARQUIVOS[1] and abrirRanking(true) with
 * Ui.ARQUIVOS[0].
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import View.Ui;

public class RankingTest {

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    @Before
    public void limpar() {
        Ui.apagarRanking();
    }

    static Jogador jogador(String nome, int vitorias, int derrotas) {
        Jogador j = new Jogador(nome);
        j.setVitorias(vitorias);
        j.setDerrotas(derrotas);
        return j;
    }

    /**
     * Writes one entry per player as name, wins and losses run together, each ending in ";". For
     * example, Bia with 4 wins and 1 loss gives "Bia41;".
     */
    static String lista(Ranking r) {
        String s = "";
        for (int i = 0; i < r.getRankingSize(); i++) {
            s += r.getJogadores(i).getNome() + r.getJogadores(i).getVitorias() + r.getJogadores(i).getDerrotas() + ";";
        }
        return s;
    }

    @Test
    public void arquivoIdaEVolta() throws Exception {
        Ranking r = new Ranking();
        r.abrirRanking(false);
        assertEquals(0, r.getRankingSize());
        r.novoJogador(jogador("Bia", 4, 1));
        r.novoJogador(jogador("Ana", 2, 10));
        r.alterarArquivo();
        // Each player is one line of name, wins and losses separated by spaces, in list order.
        assertEquals("Bia 4 1\nAna 2 10", Ui.ler(Ui.ARQUIVOS[1]));

        Ranking lido = new Ranking();
        lido.abrirRanking(false);
        assertEquals("Bia41;Ana210;", lista(lido));
        // The lookup finds "Ana" from "ana", so names are matched without regard to case.
        assertEquals(2, lido.buscarJogador("ana").getVitorias());
    }

    /** Ahead of the first entry with fewer wins; four entries are full, so the last one drops. */
    @Test
    public void novoJogadorEntraNoSeuLugar() throws Exception {
        Ranking r = new Ranking();
        r.abrirRanking(false);
        r.novoJogador(jogador("Bia", 4, 1));
        r.novoJogador(jogador("Ana", 1, 0));
        assertTrue(r.novoJogador(jogador("Carla", 2, 0)));
        assertEquals("Bia41;Carla20;Ana10;", lista(r));
        // Dani has 1 win and no entry has fewer, so Dani goes last and fills the fourth place.
        // Edu, with 3 wins, then goes ahead of Carla, and Dani drops out.
        r.novoJogador(jogador("Dani", 1, 3));
        assertTrue(r.novoJogador(jogador("Edu", 3, 0)));
        assertEquals("Bia41;Edu30;Carla20;Ana10;", lista(r));
        // novoJogador has already rewritten the file, with no call to alterarArquivo.
        assertEquals("Bia 4 1\nEdu 3 0\nCarla 2 0\nAna 1 0", Ui.ler(Ui.ARQUIVOS[1]));
    }

    @Test
    public void arquivoQueNaoAbreDeixaORankingVazio() throws Exception {
        File pasta = new File(Ui.ARQUIVOS[0]);
        // A directory at the file's path makes the file fail to open. The Ana added beforehand is
        // gone afterwards, so a failed open leaves no stale entries.
        pasta.mkdir();
        try {
            Ranking r = new Ranking();
            r.ranking.add(jogador("Ana", 1, 0));
            r.abrirRanking(true);
            assertEquals(0, r.getRankingSize());
        } finally {
            pasta.delete();
        }
    }

    @Test
    public void ordenarPorVitoriasEGravar() throws Exception {
        Ranking r = new Ranking();
        r.abrirRanking(true);
        // Entries go straight into the list and skip novoJogador's placement, so they start out of
        // order.
        r.ranking.add(jogador("Ana", 1, 0));
        r.ranking.add(jogador("Bia", 3, 2));
        r.ranking.add(jogador("Carla", 2, 2));
        r.ordenarRanking();
        assertEquals("Bia32;Carla22;Ana10;", lista(r));
        assertEquals("Bia 3 2\nCarla 2 2\nAna 1 0", Ui.ler(Ui.ARQUIVOS[0]));
    }
}
