/*
 * Checks that each message board call of SxPoliticsDao hits its own path with the expected method
 * and params, and that the image upload is a single multipart POST carrying siteId and the file.
 */
package com.solmelio.gansu.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.remote.SxPoliticsDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

public class SxPoliticsDaoTest extends WithPartnerServer {
    private SxPoliticsDao dao;

    @Before
    public void createDao() {
        // Rebuilt before each test.
        dao = new SxPoliticsDao(RuntimeEnvironment.getApplication(), appApi);
    }

    @Test
    public void boardReadsUseTheirOwnMethod() throws Exception {
        // GET with siteId before id, following the CommonParams insertion order.
        walk("GET /govapi/api/getAppMessageBoradContent?siteId=s1&id=42", () -> dao.getBoardDetail(new GovDetailParams("42")));
        // Domain and search are the reads sent as POST; the others use GET queries.
        walk("POST /govapi/api/getAppMessageBoradDomain siteId=s1", () -> dao.getBoardDomain(new CommonParams()));
        walk("GET /govapi/api/getAppMessageBoradLeaderList?siteId=s1", () -> dao.getBoardLeaderList(new CommonParams()));
        walk("GET /govapi/api/appMessageBoradStatistics?siteId=s1", () -> dao.getBoardStatistics(new CommonParams()));
        walk("GET /govapi/api/getAppMessageBoradDeptList?siteId=s1", () -> dao.getBoardDeptList(new CommonParams()));
        walk("GET /govapi/api/getAppMessageBoardType?siteId=s1", () -> dao.getBoardType(new CommonParams()));
        walk("GET /govapi/api/getAppMessageBoradList?siteId=s1", () -> dao.getBoardList(new BoradListParams()));
        walk("POST /govapi/api/getAppMessageBoradSearchList siteId=s1", () -> dao.searchBoard(new BoradSerchParams()));
    }

    @Test
    public void boardWritesPostTheirParams() throws Exception {
        walk("POST /govapi/api/addAppMessageBorad siteId=s1", () -> dao.addBoard(new BoradEditParams()));
        walk("POST /govapi/api/editAppMessageBorad siteId=s1", () -> dao.editBoard(new BoradEditParams()));
        // Delete carries the id twice: in the path and in the form after siteId.
        walk("POST /govapi/api/deleteAppMessageBorad/42 siteId=s1&id=42", () -> dao.deleteBoard(new GovDetailParams("42")));
    }

    @Test
    public void uploadImageIsOneMultipartPost() throws Exception {
        // A real file in the temporary folder, for the multipart part to read.
        File image = folder.newFile("a.png");
        Files.write(image.toPath(), "png-bytes".getBytes("UTF-8"));
        answer("{\"_success\":true}");
        assertTrue(dao.uploadImage(new BoradUpLoadParams(image))._success);
        RecordedRequest request = server.takeRequest();
        // No query string: siteId travels inside the multipart body.
        assertEquals("POST /govapi/api/app/image/upload", request.getMethod() + " " + request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        // (?s) lets . match line breaks; the pattern requires the siteId field before the file
        // part with its filename and bytes, the order requestWithFiles writes them in.
        assertTrue(body, body.matches("(?s).*name=\"siteId\".*s1.*name=\"file\"; filename=\"a.png\".*png-bytes.*"));
    }
}
