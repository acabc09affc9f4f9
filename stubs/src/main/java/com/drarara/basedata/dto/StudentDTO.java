/*
 * Stand-in for the basedata service's student (API type of an outside service).
 */
package com.drarara.basedata.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;

@Data
public class StudentDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	private String studentNo;
	private String studentName;
	@JsonSerialize(using = ToStringSerializer.class)
	private Long classId;
}
