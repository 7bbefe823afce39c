package fennelin.api.campus.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

/**
 * Implemented by both SearchSchoolsResponse and its Builder, so reads work on either. An unset
 * paging_response or error reads back as its default instance; only hasPagingResponse and hasError
 * tell absent from empty.
 */
public interface SearchSchoolsResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * 조회된 학교 목록
   * </pre>
   *
   * <code>repeated School schools = 1;</code>
   */
  List<School> 
      getSchoolsList();
  /**
   * <pre>
   * 조회된 학교 목록
   * </pre>
   *
   * <code>repeated School schools = 1;</code>
   */
  School getSchools(int index);
  /**
   * <pre>
   * 조회된 학교 목록
   * </pre>
   *
   * <code>repeated School schools = 1;</code>
   */
  int getSchoolsCount();

  /**
   * <pre>
   * 페이징 응답 메타 정보
   * </pre>
   *
   * <code>PagingResponse paging_response = 2;</code>
   */
  boolean hasPagingResponse();
  /**
   * <pre>
   * 페이징 응답 메타 정보
   * </pre>
   *
   * <code>PagingResponse paging_response = 2;</code>
   */
  PagingResponse getPagingResponse();

  /**
   * <pre>
   * 오류 발생 시 응답
   * </pre>
   *
   * <code>Status error = 3;</code>
   */
  boolean hasError();
  /**
   * <pre>
   * 오류 발생 시 응답
   * </pre>
   *
   * <code>Status error = 3;</code>
   */
  Status getError();
}
