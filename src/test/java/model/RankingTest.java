package model;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

import View.Ui;

public class RankingTest {

    @ClassRule
    public static final ExternalResource ranking = Ui.rankingGuardado();

    static Jogador jogador(String nome, int vitorias, int derrotas) {
        Jogador j = new Jogador(nome);
        j.setVitorias(vitorias);
        j.setDerrotas(derrotas);
        return j;
    }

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
        assertEquals("Bia 4 1\nAna 2 10", Ui.ler(Ui.ARQUIVOS[1]));

        Ranking lido = new Ranking();
        lido.abrirRanking(false);
        assertEquals("Bia41;Ana210;", lista(lido));
        assertEquals(2, lido.buscarJogador("ana").getVitorias());
    }

    @Test
    public void ordenarPorVitoriasEGravar() throws Exception {
        Ranking r = new Ranking();
        r.abrirRanking(true);
        r.ranking.add(jogador("Ana", 1, 0));
        r.ranking.add(jogador("Bia", 3, 2));
        r.ranking.add(jogador("Carla", 2, 2));
        r.ordenarRanking();
        assertEquals("Bia32;Carla22;Ana10;", lista(r));
        assertEquals("Bia 3 2\nCarla 2 2\nAna 1 0", Ui.ler(Ui.ARQUIVOS[0]));
    }
}
